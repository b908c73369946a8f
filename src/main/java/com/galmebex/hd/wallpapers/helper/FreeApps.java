/*
 * Realm model for one listed app: an integer key plus title, image URL, stream URL, a further text
 * field and two flags, each behind a plain getter and setter. The view holder reads the title and
 * image URL for display, and the list fragment reads the stream URL when a row is tapped.
 */
package com.galmebex.hd.wallpapers.helper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FreeApps extends RealmObject{
    /**
     * Primary key, so Realm keeps at most one stored object per id value.
     */
    @PrimaryKey
    private int id;

    private String freeAppsTitle;
    private String freeAppsImageUrl;
    private String freeAppsFrekans;
    private String freeAppsStreamUrl;
    /**
     * Both flags start as false, the Java boolean default, until their setters are called.
     */
    private boolean isListened;
    private boolean isFavorite;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFreeAppsTitle() {
        return freeAppsTitle;
    }

    public void setFreeAppsTitle(String freeAppsTitle) {
        this.freeAppsTitle = freeAppsTitle;
    }

    public String getFreeAppsImageUrl() {
        return freeAppsImageUrl;
    }

    public void setFreeAppsImageUrl(String freeAppsImageUrl) {
        this.freeAppsImageUrl = freeAppsImageUrl;
    }

    public String getFreeAppsFrekans() {
        return freeAppsFrekans;
    }

    public void setFreeAppsFrekans(String freeAppsFrekans) {
        this.freeAppsFrekans = freeAppsFrekans;
    }

    public String getFreeAppsStreamUrl() {
        return freeAppsStreamUrl;
    }

    public void setFreeAppsStreamUrl(String freeAppsStreamUrl) {
        this.freeAppsStreamUrl = freeAppsStreamUrl;
    }

    public boolean isListened() {
        return isListened;
    }

    /**
     * Setter names drop the "is" prefix that the fields and getters carry.
     */
    public void setListened(boolean listened) {
        isListened = listened;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }
}
