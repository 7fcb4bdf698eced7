package wallpaper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.wallpaper3.WallpaperDbHelper;

/**
 * The applied theme folder of a wallpaper service: the value saved under prefKey in the
 * "wallpaper" prefs database (UploadDispenser.savePref).
 */
public final class LoadingBinding {
    public final WallpaperDbHelper helper;
    public String path;

    public LoadingBinding(String prefKey, Context context) {
        helper = new WallpaperDbHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        try (Cursor cursor = db.query("prefs", new String[]{"value"}, "key = ?", new String[]{prefKey}, null, null, null)) {
            if (cursor.moveToFirst()) path = cursor.getString(0);
        }
    }

    public void release() {
        helper.close();
    }
}
