package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for the OT pub-sub analytics SDK's database helper (also named common. and db.
 * EventDatabaseHelper by its callers). The last constructor argument picks the database;
 * kind 3 is othbpubsub.db with its event table othbpubsub; kind 2 is otpubsub.db with otpubsub.
 */
public class EventDatabaseHelper extends SQLiteOpenHelper {
    private final int kind;

    public EventDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                               int version, int kind) {
        super(context, name, factory, version);
        this.kind = kind;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        switch (kind) {
            case 2:
            case 3:
                db.execSQL("CREATE TABLE IF NOT EXISTS " + (kind == 3 ? "othbpubsub" : "otpubsub") + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " appid TEXT, package TEXT, event_name TEXT, projectid TEXT, topic TEXT,"
                        + " attribute BLOB, gzipandencrypt INTEGER, timestamp INTEGER, data BLOB,"
                        + " priority INTEGER)");
                break;
            default:
                break;
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
