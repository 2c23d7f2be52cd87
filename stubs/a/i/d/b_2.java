package a.i.d;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Stands in for androidx's ActivityCompat under its shrunk name, handing on to it. */
public class b_2 {
    public static boolean a(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
