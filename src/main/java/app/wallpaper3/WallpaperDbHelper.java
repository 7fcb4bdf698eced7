/*
 * Opens the SQLite database "wallpaper" at version 1. On first creation it makes a prefs table of
 * key/value text pairs in which each key is unique.
 */
package app.wallpaper3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import unnamed.InterpolationUtils;

public final class WallpaperDbHelper extends SQLiteOpenHelper {
    /**
     * The CREATE TABLE statement for prefs is joined from three parts once, when the class loads.
     */
    public static final String createTableSql = InterpolationUtils.concat("CREATE TABLE ", "prefs",
            " (_id INTEGER PRIMARY KEY,key TEXT UNIQUE,value TEXT)");

    public WallpaperDbHelper(Context context) {
        super(context, "wallpaper", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this only when the database does not exist yet.
        db.execSQL(createTableSql);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int i, int j) {
    }
}
