package com.galmebex.hd.wallpapers.helper;

/**
 * Class for storing the global configuration variables
 */

public class AppConstant {
    /**
     * PrefManager repeats this same string as its preferences file name and default gallery name,
     * so change both together.
     */
    public static final String SDCARD_DIR_NAME = "Buddha Wallpapers HD"; 	// directory name on the sd card
    public static final int NUM_OF_COLUMNS = 2; // number of grid view columns
    public static final int GRID_PADDING = 8; // grid view image padding
}
