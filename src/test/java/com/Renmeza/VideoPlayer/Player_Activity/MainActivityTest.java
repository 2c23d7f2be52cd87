/*
 * Tests that Main_Activity's config request stores a good reply in adview and loads it into
 * AdConfig. It also tests that a refused connection, or a reply of the wrong length, leaves
 * earlier values in place. Either way, the splash must start First_Activity and finish. Requests
 * reach a local Python server through the JVM proxy settings, and the server process is destroyed
 * after each test.
 */
package com.Renmeza.VideoPlayer.Player_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.os.Looper;

import app.media.video.util.AdConfig;
import app.media.video.util.AdDatabaseHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Process server;

    @After
    public void stopServer() {
        if (server != null) {
            server.destroy();
        }
    }

    /** Points the JVM's HTTP proxy, and so the config URL, at this port on loopback. */
    private static void useProxyPort(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Launches the splash, idles until done, then past its 2.5 s, and checks that it handed on. */
    private static Main_Activity launchUntil(BooleanSupplier done) throws Exception {
        Main_Activity activity = Robolectric.buildActivity(Main_Activity.class).setup().get();
        // Up to 500 rounds of about 20 ms, some ten seconds in all; sleeping gives the request
        // time, and idling delivers its callbacks.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(First_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return activity;
    }

    private static void assertConfig(String prefix) throws Exception {
        for (int i = 0; i < 9; i++) {
            // Each field is read by reflection, so column i must hold the prefix followed by i,
            // for example a0 to a8.
            assertEquals(prefix + i, AdConfig.class.getField("column" + i).get(null));
        }
    }

    /** Starts the ad config stand-in with these values for this app, and for another. */
    private void serve(String values) throws Exception {
        File data = File.createTempFile("ad_config", ".json");
        // The other package's entry holds only x values, so a reply for the wrong package would
        // fail assertConfig.
        Files.writeString(data.toPath(), "{\"other.app\": [\"x\",\"x\",\"x\",\"x\",\"x\",\"x\",\"x\",\"x\",\"x\"],"
                + " \"com.Renmeza.VideoPlayer\": [" + values + "]}");
        server = new ProcessBuilder("python3", "stubs/ad_config_server.py", data.getPath()).start();
        // The server's first line of output is taken as its port.
        useProxyPort(Integer.parseInt(new BufferedReader(new InputStreamReader(server.getInputStream())).readLine()));
    }

    @Test
    public void replyIsStoredAndLoaded() throws Exception {
        serve("\"a0\",\"a1\",\"a2\",\"a3\",\"a4\",\"a5\",\"a6\",\"a7\",\"a8\"");
        // Cleared so the wait cannot end on a value left from an earlier run.
        AdConfig.column8 = null;

        Main_Activity activity = launchUntil(() -> "a8".equals(AdConfig.column8));
        // AdConfig is read back from adview, which now holds that one row.
        assertConfig("a");
        // One row shows that the reply replaced the table's contents rather than adding to them.
        assertEquals(1, DatabaseUtils.queryNumEntries(activity.dbHelper.getReadableDatabase(), "adview"));
    }

    @Test
    public void failedRequestOrWrongReplyKeepsTableValues() throws Exception {
        new AdDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(
                "insert into adview values ('old0','old1','old2','old3','old4','old5','old6','old7','old8')");
        // Binding port 0 gets a free port, and closing it leaves nothing listening, so the request
        // fails to connect.
        try (ServerSocket stopped = new ServerSocket(0)) {
            useProxyPort(stopped.getLocalPort());
        }
        launchUntil(() -> !ShadowLog.getLogsForTag("AdvertiseError").isEmpty());
        assertConfig("old");

        // Ten values is one too many, so the success listener rejects the reply and logs under
        // AdvertiseSuccess, which ends the wait.
        serve("\"a0\",\"a1\",\"a2\",\"a3\",\"a4\",\"a5\",\"a6\",\"a7\",\"a8\",\"a9\"");
        launchUntil(() -> !ShadowLog.getLogsForTag("AdvertiseSuccess").isEmpty());
        assertConfig("old");
    }
}
