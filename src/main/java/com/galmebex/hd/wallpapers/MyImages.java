package com.galmebex.hd.wallpapers;

/**
 * The wallpapers bundled with the app, as drawable resource ids
 */
public class MyImages {
    /**
     * The grid shows one cell per entry, in this order.
     */
    public Integer[] mThumbIds = {
            R.drawable.wallpaper_1, R.drawable.wallpaper_2,
            R.drawable.wallpaper_3, R.drawable.wallpaper_4
    };
}
