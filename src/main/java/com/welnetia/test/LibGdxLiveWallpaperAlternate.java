/*
 * The same wallpaper, started from the alternate disk path key instead.
 */
package com.welnetia.test;

public class LibGdxLiveWallpaperAlternate extends LibGdxLiveWallpaper {

    @Override
    public final void startDefault() {
        startWithDiskPath("wallpaper_disk_path_alternate");
    }

}
