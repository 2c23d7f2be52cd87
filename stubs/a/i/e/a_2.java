package a.i.e;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Stands in for androidx's ContextCompat under its shrunk name, handing on to it. */
public class a_2 {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
