/*
 * Wallpaper item that decides whether it is Unity-based and orders itself against other items.
 * isUnity reads the engine from config.json in dir through Gson and stores it in engine; if the
 * engine is not "unity", it falls back to checking the name. compareTo loads each item's
 * config.json through AdConfigUtils while that item's cachedTime is -1, then sets cachedTime to 0
 * so later comparisons skip the load.
 */
package app.wallpaper3;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;

import ads.util.AdAnalyticsLogger;
import ads.util.AdConfigUtils;

public final class UnityWallpaper extends BaseWallpaperItem implements Serializable, Comparable {
    public String engine;

    /**
     * -1 marks an item whose config has not been loaded. compareTo replaces it with 0 after
     * loading.
     */
    public long cachedTime = -1;

    public final boolean isUnity() {
        // The engine is read lazily from config.json in the wallpaper folder
        if (AdAnalyticsLogger.isEmpty(this.engine)) {
            String str;
            try (BufferedReader reader = new BufferedReader(new FileReader(new File(this.dir, "config.json")))) {
                // Only I/O errors are caught; malformed JSON throws out of this method.
                ConfigFile configFile = new Gson().fromJson(reader, ConfigFile.class);
                // A missing file or read error gives an empty engine. So does a null result from
                // Gson, which it returns for an empty file.
                if (configFile != null) {
                    str = configFile.engine;
                    if (!AdAnalyticsLogger.isNotEmpty(str)) {
                        str = "";
                    }
                } else {
                    str = "";
                }
            } catch (IOException e) {
                str = "";
            }

            this.engine = !AdAnalyticsLogger.isEmpty(str) ? str : "";
        }

        // An engine of exactly "unity" wins. Otherwise the name is searched case-sensitively, so
        // "my_unity_sky" counts but "Unity" does not. name must not be null.
        if ("unity".equals(this.engine)) {
            return true;
        }
        return this.name.contains("unity");
    }

    @Override
    public final int compareTo(Object obj) {
        // Comparing against anything other than a UnityWallpaper throws ClassCastException.
        UnityWallpaper u = (UnityWallpaper) obj;
        // The other item's config is loaded only while its cachedTime is -1. Whatever loadConfig
        // produces, cachedTime becomes 0.
        if (u.cachedTime == -1) {
            File ini = new File(u.dir, "config.json");
            AdConfigUtils.loadConfig(ini);

            u.cachedTime = 0L;
        }
        long i = u.cachedTime;

        if (this.cachedTime == -1) {
            File ini = new File(this.dir, "config.json");
            AdConfigUtils.loadConfig(ini);

            this.cachedTime = 0L;
        }
        // The order is reversed, because the other item's time comes first and larger times sort
        // earlier. For example, other 5 and this 3 gives 1. When both are 0, the result is 0.
        return Long.compare(i, this.cachedTime);
    }
}
