// Stand-in for Realm (io.realm), which cannot run on this JVM: live, as Realm's own.
package io.realm;

import java.util.AbstractList;
import java.util.Map;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Map<Object, RealmObject> table;

    RealmResults(Map<Object, RealmObject> table) {
        this.table = table;
    }

    @Override
    public E get(int location) {
        return (E) table.values().toArray()[location];
    }

    @Override
    public int size() {
        return table.size();
    }
}
