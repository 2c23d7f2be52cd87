package com.Renmeza.VideoPlayer.Player_Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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

    /** Starts the ad config stand-in with the data given and points the JVM's HTTP proxy at it. */
    private void startServer(String json) throws Exception {
        File data = File.createTempFile("ad_config", ".json");
        Files.writeString(data.toPath(), json);
        server = new ProcessBuilder("python3", "stubs/ad_config_server.py", data.getPath()).start();
        useProxyPort(new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
    }

    private static void useProxyPort(String port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String[] config() {
        return new String[]{AdConfig.column0, AdConfig.column1, AdConfig.column2, AdConfig.column3,
                AdConfig.column4, AdConfig.column5, AdConfig.column6, AdConfig.column7, AdConfig.column8};
    }

    private static void assertHandsOnToFirstActivity(Main_Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(First_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void replyIsStoredAndLoaded() throws Exception {
        startServer("{\"com.Renmeza.VideoPlayer\": [\"a0\",\"a1\",\"a2\",\"a3\",\"a4\",\"a5\",\"a6\",\"a7\",\"a8\"],"
                + " \"other.app\": [\"x\",\"x\",\"x\",\"x\",\"x\",\"x\",\"x\",\"x\",\"x\"]}");
        AdConfig.column8 = null;
        Main_Activity activity = Robolectric.buildActivity(Main_Activity.class).setup().get();

        idleUntil(() -> "a8".equals(AdConfig.column8));
        String[] expected = {"a0", "a1", "a2", "a3", "a4", "a5", "a6", "a7", "a8"};
        assertArrayEquals(expected, config());
        Cursor row = activity.dbHelper.getReadableDatabase().rawQuery("select * from adview", null);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        for (int i = 0; i < 9; i++) {
            assertEquals(expected[i], row.getString(i));
        }
        row.close();
        assertHandsOnToFirstActivity(activity);
    }

    @Test
    public void failedRequestKeepsTableValues() throws Exception {
        ContentValues values = new ContentValues();
        for (int i = 0; i < 9; i++) {
            values.put("column" + i, "old" + i);
        }
        SQLiteDatabase db = new AdDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.insert("adview", null, values);
        db.close();
        try (ServerSocket stopped = new ServerSocket(0)) {
            useProxyPort(String.valueOf(stopped.getLocalPort()));
        }
        Main_Activity activity = Robolectric.buildActivity(Main_Activity.class).setup().get();

        idleUntil(() -> !ShadowLog.getLogsForTag("AdvertiseError").isEmpty());
        assertArrayEquals(new String[]{"old0", "old1", "old2", "old3", "old4", "old5", "old6", "old7", "old8"},
                config());
        assertHandsOnToFirstActivity(activity);
    }
}
