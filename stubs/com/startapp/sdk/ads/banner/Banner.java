package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain stand-in for the StartApp ad SDK's banner view: no ad service is reached, the slot shows
 * as a grey strip.
 */
public class Banner extends View {
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.GRAY);
    }

    /** Loads no ad. */
    public void loadAd() {
    }
}
