/*
 * Writes a debug line under the BackPressEvents tag each time notifyBackPressed runs; the class
 * cannot be instantiated.
 */
package com.Renmeza.VideoPlayer.Player_Activity;

import android.util.Log;

/**
 * Notes back presses in the log.
 */
public final class BackPressEvents {
    private BackPressEvents() {
    }

    public static void notifyBackPressed() {
        Log.d("BackPressEvents", "back pressed");
    }
}
