package com.startapp.sdk.adsbase;

import android.content.Context;

/** Plain stand-in for the StartApp ad SDK's entry point: no ad service is set up. */
public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
