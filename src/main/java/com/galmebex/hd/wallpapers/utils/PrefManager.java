/*
 * Wraps a private SharedPreferences file and reads the stored gallery name, falling back to a
 * default when none is saved.
 */
package com.galmebex.hd.wallpapers.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    // Shared Preferences
    SharedPreferences pref;
    Context _context;
    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    // Shared preferences file name
    private static final String PREF_NAME = "Buddha Wallpapers HD";
    private static final String KEY_GALLERY_NAME = "gallery_name";

    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
    }


    public String getGalleryName() {
        // The default matches both the preferences file name and AppConstant.SDCARD_DIR_NAME.
        return pref.getString(KEY_GALLERY_NAME, "Buddha Wallpapers HD");
    }
}
