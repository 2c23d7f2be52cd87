/*
 * Starts Main_Activity with the package's launcher intent. It then gives the config request up to
 * about five seconds, 250 rounds of draining the main looper and sleeping 20 ms, to fill column0
 * or log an AdvertiseError. Next it advances the clock 2.5 s so the splash's next start is
 * recorded. Finally it builds that screen from the recorded intent and prints its class name and
 * the nine AdConfig values, with unset values shown as null.
 */
package com.Renmeza.VideoPlayer.Player_Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.media.video.util.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The README's start command, not a test: launches the app as the launcher would, idles until the
 * splash hands on and prints the screen reached and the AdConfig values.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.Renmeza.VideoPlayer");
        Main_Activity splash = Robolectric.buildActivity(Main_Activity.class, launcher).setup().get();
        for (int i = 0; i < 250 && AdConfig.column0 == null && ShadowLog.getLogsForTag("AdvertiseError").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The real sleep gives the request time to finish off the main thread; idling then
            // delivers its callback.
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class is resolved by name, so whichever activity the splash starts can be built.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Showing " + Robolectric.buildActivity(screen, next).setup().get().getClass().getSimpleName() + "\nAdConfig: " + String.join(", ", AdConfig.column0, AdConfig.column1,
                AdConfig.column2, AdConfig.column3, AdConfig.column4, AdConfig.column5, AdConfig.column6,
                AdConfig.column7, AdConfig.column8));
    }
}
