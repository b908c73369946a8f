// Stand-in for Realm (io.realm), which cannot run on this JVM: objects kept in memory by @PrimaryKey.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Realm {
    private static final Realm defaultRealm = new Realm();
    private final Map<Class<?>, Map<Object, RealmObject>> tables = new HashMap<>();

    public static Realm getDefaultInstance() {
        return defaultRealm;
    }

    // objects in memory are always the latest
    public void refresh() {
    }

    // a write in memory needs no transaction
    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public <E extends RealmObject> RealmResults<E> allObjects(Class<E> clazz) {
        return new RealmResults<>(table(clazz));
    }

    public <E extends RealmObject> void copyToRealmOrUpdate(Iterable<E> objects) {
        for (E object : objects) {
            // With no @PrimaryKey field, the object itself becomes the key here, whereas Realm
            // rejects copyToRealmOrUpdate for such a class.
            Object key = object;
            for (Field field : object.getClass().getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    try {
                        field.setAccessible(true);
                        key = field.get(object);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            table(object.getClass()).put(key, object);
        }
    }

    private Map<Object, RealmObject> table(Class<?> clazz) {
        if (!tables.containsKey(clazz)) {
            tables.put(clazz, new LinkedHashMap<Object, RealmObject>());
        }
        return tables.get(clazz);
    }
}
