/*
 * Shows a fullscreen splash screen. It reads saved ad settings from the local adview table into
 * AdConfig and sets up an o with a cache directory named volley under the app cache. It then sends
 * one POST carrying this package's name, whose response goes to AdvertiseSuccessListener or
 * AdvertiseErrorListener. After 2.5 seconds it opens the start screen and finishes.
 */
package com.Renmeza.VideoPlayer.Player_Activity;

import a.b.k.l;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import app.media.video.listener.AdvertiseErrorListener;
import app.media.video.listener.AdvertiseSuccessListener;
import app.media.video.util.AdConfig;
import app.media.video.util.AdDatabaseHelper;
import b.b.b.j;
import b.b.b.o;
import b.b.b.v.d;
import b.b.b.v.g;
import b.b.b.v.i;

import com.Renmeza.VideoPlayer.R;
import com.android.volley.Request;

import java.io.File;

public class Main_Activity extends l
{
    /**
     * Static, so code holding only a reference to this activity can re-run loadAdConfig.
     */
    public static void reloadAds(Main_Activity mainActivity) {
        mainActivity.loadAdConfig();
    }
    public AdDatabaseHelper dbHelper;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main_actuivity);
        // The helper must exist before loadAdConfig reads from it on the next line.
        dbHelper = new AdDatabaseHelper(this);
        loadAdConfig();
        b.b.b.v.b_2 stack = new b.b.b.v.b_2(new g());
        o requestQueue = new o(new d(new File(getCacheDir(), "volley")), stack);
        if (requestQueue.i != null) {
            requestQueue.i.b();
        }
        for (j item : requestQueue.h) {
            if (item != null) {
                item.e = true;
                item.interrupt();
            }
        }
        requestQueue.i = new b.b.b.d(
                requestQueue.c, requestQueue.d,
                requestQueue.e, requestQueue.g);
        requestQueue.i.start();
        // One new j is created and started per slot of h, so the number started equals the array's
        // length.
        for (int i = 0; i < requestQueue.h.length; i++) {
            j networkDispatcher =
                    new j(requestQueue.d,
                            requestQueue.f,
                            requestQueue.e,
                            requestQueue.g);
            requestQueue.h[i] = networkDispatcher;
            networkDispatcher.start();
        }
        String url= "http://config-server.example/vidvd/advertise_id/udi.php?pkg="+getPackageName();
        // The package name travels in the query string. Both listener classes are given this
        // activity.
        i stringRequest = new i(Request.Method.POST, url,
                new AdvertiseSuccessListener(Main_Activity.this),
                new AdvertiseErrorListener(Main_Activity.this));
        requestQueue.a(stringRequest);
        // Fires 2500 ms later on the main thread's handler, and nothing here waits for the POST
        // above to answer.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                Intent i = new Intent(Main_Activity.this,First_Activity.class);
                startActivity(i);
                finish();
            }
        }, 2500);
    }

    /**
     * Reads every row of adview, but each row overwrites the same nine AdConfig fields, so the
     * last row's first nine columns win. An empty table leaves the fields as they were.
     */
    public final void loadAdConfig() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from adview", null);
        while(cursor.moveToNext()){
            AdConfig.column0 = cursor.getString(0);
            AdConfig.column1 = cursor.getString(1);
            AdConfig.column2 = cursor.getString(2);
            AdConfig.column3 = cursor.getString(3);
            AdConfig.column4 = cursor.getString(4);
            AdConfig.column5 = cursor.getString(5);
            AdConfig.column6 = cursor.getString(6);
            AdConfig.column7 = cursor.getString(7);
            AdConfig.column8 = cursor.getString(8);
        }
        cursor.close();
    }
}
