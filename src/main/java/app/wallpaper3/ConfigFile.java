/*
 * Gson-mapped model of a wallpaper config file. The no-arg constructor gives every field a
 * default: empty strings, status "0", empty lists, DEFAULT policy and settings, and ascending and
 * descending orders. Gson uses that constructor, so keys missing from the JSON keep these
 * defaults. The JSON key "config" fills settings.
 */
package app.wallpaper3;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ConfigFile {
    /**
     * Shared instance holding the defaults. Its lists are mutable ArrayLists, so any change made
     * through it is seen by every other user of empty.
     */
    public static final ConfigFile empty = new ConfigFile();
    public final String engine;
    public final String status;
    public final String label;
    public final ArrayList tags;
    public final ArrayList entries;
    public final PreviewMessenger policy;
    @SerializedName("config")
    public ViewManagerClasses settings;
    public final SortOrder defaultOrder;
    public final SortOrder fallbackOrder;

    public ConfigFile() {
        engine = "";
        status = "0";
        label = "";
        tags = new ArrayList();
        entries = new ArrayList();
        policy = PreviewMessenger.DEFAULT;
        settings = ViewManagerClasses.DEFAULT;
        defaultOrder = SortOrder.ascending;
        fallbackOrder = SortOrder.descending;
    }
}
