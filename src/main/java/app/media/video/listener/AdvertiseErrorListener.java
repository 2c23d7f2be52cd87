/*
 * Handles a failed config request by writing one warning under the tag AdvertiseError, with the
 * error's stack trace. The activity is used only for its package name, and no table or AdConfig
 * field is touched.
 */
package app.media.video.listener;

import android.util.Log;

import com.Renmeza.VideoPlayer.Player_Activity.Main_Activity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Logs a failed config request; AdConfig keeps what the table gave it.
 */
public class AdvertiseErrorListener implements Response.ErrorListener {
    private final Main_Activity activity;

    public AdvertiseErrorListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("AdvertiseError", "config request from " + activity.getPackageName() + " failed", error);
    }
}
