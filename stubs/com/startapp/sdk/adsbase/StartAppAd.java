package com.startapp.sdk.adsbase;

/** Plain stand-in for the StartApp ad SDK's ad class: there is no splash ad to disable. */
public class StartAppAd {
    public static void disableSplash() {
    }
}
