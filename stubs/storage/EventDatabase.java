// Stand-in for Firebase datatransport's event store database helper (no schema: nothing writes to it).
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EventDatabase extends SQLiteOpenHelper {
    public static final int SCHEMA_VERSION = 1;

    public EventDatabase(Context context, String name, int version) {
        super(context, name, null, version);
    }

    /**
     * Creates no tables, unlike the datatransport schema manager, which builds its event tables
     * here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
