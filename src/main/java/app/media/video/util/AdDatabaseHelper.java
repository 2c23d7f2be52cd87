/*
 * Opens the ads.db SQLite file at schema version 1; onCreate builds the adview table when the file
 * is first made.
 */
package app.media.video.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of the ad settings: one table, adview, with nine text columns.
 */
public class AdDatabaseHelper extends SQLiteOpenHelper {
    public AdDatabaseHelper(Context context) {
        super(context, "ads.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No key or constraint limits the row count; AdvertiseSuccessListener keeps the table to
        // one row by deleting before it inserts.
        db.execSQL("create table adview (column0 text, column1 text, column2 text, column3 text,"
                + " column4 text, column5 text, column6 text, column7 text, column8 text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
