/*
 * Keeps one process-wide RealmController, created lazily by with(), that wraps the default Realm
 * and lists every stored FreeApps. getInstance() returns null until with() has been called once,
 * and every later with() call returns the same object.
 */
package com.galmebex.hd.wallpapers.helper;

import android.support.v4.app.Fragment;

import io.realm.Realm;
import io.realm.RealmResults;

public class RealmController {
    private static RealmController instance;
    private final Realm realm;

    public RealmController() {
        realm = Realm.getDefaultInstance();
    }

    public static RealmController with(Fragment fragment) {
        if (instance == null) {
            instance = new RealmController();
        }
        return instance;
    }

    public static RealmController getInstance() {
        return instance;
    }

    public Realm getRealm() {
        return realm;
    }

    public void refresh() {
        realm.refresh();
    }

    public RealmResults<FreeApps> getFreeApps() {
        return realm.allObjects(FreeApps.class);
    }
}
