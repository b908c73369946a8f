/*
 * Holds one URL constant pointing to a JSON list of apps.
 */
package com.galmebex.hd.wallpapers.helper;

public class Constant {
    public static final String Free_Apps_Urls = "http://wallpapers.example/wallpaperappslist/wallpaperlistC.json";
}
