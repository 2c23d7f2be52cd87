/*
 * Accepts a reply only if it parses as a JSON array of exactly nine entries, each read as a
 * string. A parse failure or wrong length is logged with the reply text and dropped before the
 * database is opened. The nine values are bound in order to the nine adview columns, and reloadAds
 * runs only after that write.
 */
package app.media.video.listener;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.Renmeza.VideoPlayer.Player_Activity.Main_Activity;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stores the config server's reply, a JSON array of nine strings, as the one row of adview and
 * reloads AdConfig from it.
 */
public class AdvertiseSuccessListener implements Response.Listener<String> {
    private final Main_Activity activity;

    public AdvertiseSuccessListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        String[] values = new String[9];
        try {
            JSONArray array = new JSONArray(response);
            // For example, a reply with ten values is rejected here, so the table keeps its old
            // row.
            if (array.length() != values.length) {
                throw new JSONException("expected " + values.length + " values, got " + array.length());
            }
            for (int i = 0; i < values.length; i++) {
                values[i] = array.getString(i);
            }
        } catch (JSONException e) {
            Log.w("AdvertiseSuccess", "ignoring reply " + response, e);
            return;
        }
        SQLiteDatabase db = activity.dbHelper.getWritableDatabase();
        // Deleting first keeps adview to a single row; without it, each reply would add another.
        db.delete("adview", null, null);
        db.execSQL("insert into adview values (?, ?, ?, ?, ?, ?, ?, ?, ?)", values);
        Main_Activity.reloadAds(activity);
    }
}
