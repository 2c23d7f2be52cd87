/*
 * Tests that Player_Equalizer_Activity plays a bundled clip on a loop and attaches an enabled
 * Equalizer to the player's audio session. It also checks that the activity shows two views per
 * band, that the sliders set band levels, and that the player is released on teardown. The
 * EqualizerWithBands shadow records the last Equalizer built and its session, and answers the
 * parameter queries the activity makes.
 */
package com.Renmeza.VideoPlayer.Player_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.audiofx.Equalizer;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.Renmeza.VideoPlayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EqualizerActivityTest.EqualizerWithBands.class)
public class EqualizerActivityTest {
    /** Adds what Robolectric's equalizer lacks: level range, levels, frequencies, its session. */
    @Implements(Equalizer.class)
    public static class EqualizerWithBands extends ShadowEqualizer {
        /**
         * These fields are static so the test can read them after the activity builds its
         * Equalizer; each new Equalizer overwrites both.
         */
        static Equalizer last;
        static int lastSession;
        @RealObject
        Equalizer real;

        @Implementation
        protected void __constructor__(int priority, int audioSession) {
            // Shadowing the constructor replaces it, so the real one is invoked explicitly before
            // the Equalizer is recorded.
            Shadow.invokeConstructor(Equalizer.class, real, ClassParameter.from(int.class, priority),
                    ClassParameter.from(int.class, audioSession));
            last = real;
            lastSession = audioSession;
        }

        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            ByteBuffer value = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder());
            // The parameter id is the first int of the query buffer, read in native byte order.
            switch (parameter.order(ByteOrder.nativeOrder()).getInt(0)) {
                case 1: // level range
                    // Two shorts, minimum then maximum, so every band ranges from -1500 to 1500;
                    // the rewind lets the reader start at the first short.
                    return Optional.of(value.putShort((short) -1500).putShort((short) 1500).rewind());
                case 2: // band level
                    // Two zero bytes, so a band reads level 0 until it is set.
                    return Optional.of(ByteBuffer.allocate(2));
                case 3: // centre frequency
                    // The band index is the second int of the query, so band 0 answers 60000, band
                    // 1 answers 120000 and band 2 answers 240000.
                    return Optional.of(value.putInt(60000 << parameter.getInt(4)).rewind());
                default:
                    return super.getDefaultParameter(parameter);
            }
        }
    }

    @Test
    public void playsClipAndSlidersSetBandLevels() {
        // Registers the raw clip with a 300 ms duration and no preparation delay, so the shadow
        // player can prepare and start it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.Renmeza.VideoPlayer/" + R.raw.eqii),
                new ShadowMediaPlayer.MediaInfo(300, 0));
        ActivityController<Player_Equalizer_Activity> controller =
                Robolectric.buildActivity(Player_Equalizer_Activity.class).setup();
        Player_Equalizer_Activity activity = controller.get();
        assertTrue(activity.player.isPlaying() && activity.player.isLooping());

        Equalizer equalizer = EqualizerWithBands.last;
        assertEquals(activity.player.getAudioSessionId(), EqualizerWithBands.lastSession);
        assertTrue(equalizer.getEnabled());
        ViewGroup bands = (ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.eqFrame).getView();
        assertEquals(2 * equalizer.getNumberOfBands(), bands.getChildCount());
        // With two children per band, index 3 is the second child of band 1, which is the slider.
        SeekBar slider = (SeekBar) bands.getChildAt(3);
        slider.setProgress(slider.getMax());
        // Maximum progress maps to the top of the range, so band 1 reads 1500.
        assertEquals(1500, equalizer.getBandLevel((short) 1));

        controller.pause();
        assertFalse(activity.player.isPlaying());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Stopping and destroying the activity must release the player, leaving its shadow in the
        // END state.
        controller.stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, ((ShadowMediaPlayer) Shadow.extract(activity.player)).getState());
    }
}
