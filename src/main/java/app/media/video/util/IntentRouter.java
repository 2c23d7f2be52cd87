/*
 * Wraps the Context it is built with and hands each intent to that context's startActivity, so
 * every launch is made from that context.
 */
package app.media.video.util;

import android.content.Context;
import android.content.Intent;

/**
 * Starts intents from the context it was made with.
 */
public class IntentRouter {
    private final Context context;

    /** No launch depends on the caller's mode. */
    public IntentRouter(Context context, int mode) {
        this.context = context;
    }

    public void launch(Intent intent) {
        context.startActivity(intent);
    }
}
