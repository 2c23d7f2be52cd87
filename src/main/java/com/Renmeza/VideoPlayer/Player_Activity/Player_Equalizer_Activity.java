/*
 * Plays a looping bundled sound and adds a fragment built from the player's audio session id into
 * eqFrame. Playback follows the screen's lifecycle: it pauses in onPause, restarts in onResume and
 * is released in onDestroy.
 */
package com.Renmeza.VideoPlayer.Player_Activity;

import a.b.k.l;
import a.l.a.r;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;

import b.c.a.c;

import com.Renmeza.VideoPlayer.R;

public class Player_Equalizer_Activity extends l
{

    public MediaPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.equilizer_activity);
        player = MediaPlayer.create(this, R.raw.eqii);
        // Read right after creation, because it is the value handed to c.c further down.
        int sessionId = player.getAudioSessionId();
        player.setLooping(true);
        player.start();
        c.g builder = c.H();
        c.q0 = Color.parseColor("#f66494");
        builder.a = sessionId;

        final c equalizerFragment = c.c(builder.a);
        r transaction = g().a();
        transaction.a(R.id.eqFrame, equalizerFragment, null, 2);
        transaction.a();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After release the player must not be used again; no pause or resume runs once the screen
        // is destroyed.
        player.stop();
        player.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses when the screen leaves the foreground. onResume starts it again.
        player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the player was already started in onCreate, and starting it again
        // keeps it playing.
        player.start();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
