/*
 * Tests BallPulseIndicator's drawing and animation. Drawn idle into a 100 by 100 bitmap, it shows
 * three white balls on the middle row with transparent space around them. Started and run for 400
 * ms, its balls are at rising scales below full size, and stop halts every animator.
 */
package indicator.loading.ballpulse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BallPulseIndicatorTest {
    @Test
    public void drawsThreeBallsThatPulseInTurn() {
        BallPulseIndicator indicator = new BallPulseIndicator();
        assertFalse(indicator.isRunning());
        indicator.setBounds(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(bitmap));
        // Ball centres lie at x 15, 50 and 85 on row 50; x 32 falls between the first two balls,
        // and y 10 lies above all of them.
        for (int x : new int[]{15, 50, 85}) {
            assertEquals(Color.WHITE, bitmap.getPixel(x, 50));
        }
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(32, 50));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(50, 10));

        // A frame comes each time the clock moves: 25 frames of 16 ms.
        ShadowChoreographer.setPaused(true);
        indicator.start();
        for (int frame = 0; frame < 25; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(indicator.isRunning());
        // Ball 0 is smallest and ball 2 largest, none at full size, which shows the balls are at
        // different points of their pulse.
        assertTrue(indicator.scales[0] < indicator.scales[1]);
        assertTrue(indicator.scales[1] < indicator.scales[2]);
        assertTrue(indicator.scales[2] < 1);

        indicator.stop();
        indicator.animators.forEach(animator -> assertFalse(animator.isStarted()));
    }
}
