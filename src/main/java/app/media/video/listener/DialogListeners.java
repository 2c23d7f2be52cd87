/*
 * Holds one shared click listener, CANCEL, which cancels whichever dialog it is attached to; the
 * private constructor keeps the class from being instantiated.
 */
package app.media.video.listener;

import android.content.DialogInterface;

/**
 * Shared dialog click listeners.
 */
public final class DialogListeners {
    /** Cancels the dialog. */
    public static final DialogInterface.OnClickListener CANCEL = (dialog, which) -> dialog.cancel();

    private DialogListeners() {
    }
}
