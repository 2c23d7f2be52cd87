/*
 * Draws a three-ball pulsing loading indicator. start builds, only once, three endlessly repeating
 * scale animators with staggered delays and stores a BallPulseUpdateListener for each in
 * listeners. Each listener writes its ball's scale into BallPulseIndicator.scales and invalidates,
 * and draw reads those scales. Both draw and start cast this to BallPulseIndicator, so only that
 * subclass can run them. stop ends the running animators and strips their listeners, and a later
 * start reattaches the listeners from the map.
 */
package indicator.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;

import indicator.loading.ballpulse.BallPulseIndicator;
import indicator.loading.ballpulse.BallPulseUpdateListener;

public abstract class BaseIndicatorDrawable extends Drawable implements Animatable {
    /**
     * Shared empty rectangle used until the first onBoundsChange, so getWidth and getHeight return
     * 0 before layout.
     */
    public static final Rect emptyBounds = new Rect();
    public boolean started;
    public ArrayList<ValueAnimator> animators;
    public HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> listeners = new HashMap<>();
    /**
     * Kept alongside the paint so getAlpha returns the last value set. It starts fully opaque at
     * 255.
     */
    public int alpha = 0xFF;
    public Rect bounds = emptyBounds;
    public Paint paint;

    {
        // Every ball is filled white with anti-aliasing unless a caller changes this paint.
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    public int getHeight() {
        return bounds.height();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
    }

    public int getWidth() {
        return bounds.width();
    }

    // Draws three pulsing balls, scaled by the indicator's current scales
    @Override
    public void draw(Canvas canvas) {
        BallPulseIndicator indicator = (BallPulseIndicator) this;
        // Fits six radii plus 8 px of gaps into the smaller side. For 100x60 bounds, the radius is
        // (60-8)/6 ≈ 8.67.
        float radius = (Math.min(indicator.getWidth(), indicator.getHeight()) - 8.0F) / 6.0F;
        // x is the first ball's centre: one diameter plus a 4 px gap left of the middle, with the
        // middle found by integer division. For a width of 100, that gives 50-(17.33+4) ≈ 28.67,
        // so the balls sit at about 28.67, 50 and 71.33.
        float x = indicator.getWidth() / 2 - (radius * 2 + 4);
        float y = indicator.getHeight() / 2;

        for (int i = 0; i < 3; i++) {
            // save and restore wrap each ball, so its translate and scale do not carry over to the
            // next one.
            canvas.save();
            float translateX = x + radius * 2 * i + 4 * i;
            canvas.translate(translateX, y);
            // Scaling after the translate shrinks each ball around its own centre.
            canvas.scale(indicator.scales[i], indicator.scales[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Copied into a new Rect, so later changes to the caller's object do not move the drawing.
        this.bounds = new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public void stop() {
        // Does nothing before the first start, while animators is still null. The removed
        // listeners stay in the map for the next start.
        if (animators != null) {
            for (ValueAnimator animator : animators) {
                if ((animator != null) && animator.isStarted()) {
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public boolean isRunning() {
        // Only the first animator's state is reported. animators stays null until start() has run
        // once, and then nothing runs.
        if (animators == null)
            return false;
        for (ValueAnimator animator : animators) {
            return animator.isRunning();
        }
        return false;
    }

    @Override
    public void start() {
        // started guards creation, so the animators and their map entries are built only once per
        // drawable.
        if (!started) {
            BallPulseIndicator indicator = (BallPulseIndicator) this;
            ArrayList<ValueAnimator> list = new ArrayList<>();
            // Delays of 120, 240 and 360 ms make the balls dip one after another from left to
            // right, since index i also sets the horizontal offset in draw.
            int[] delays = new int[]{120, 240, 360};
            for (int i = 0; i < 3; i++) {
                // Each value runs 1, then 0.3, then back to 1, and becomes the factor given to
                // canvas.scale in draw.
                ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
                scaleAnim.setDuration(750);
                // Each 750 ms shrink to 0.3 and back repeats until stop().
                scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
                scaleAnim.setStartDelay(delays[i]);
                // The listener is only stored here; the loop below attaches it, which also lets a
                // start after stop reattach the same listener.
                indicator.listeners.put(scaleAnim, new BallPulseUpdateListener(indicator, i));
                list.add(scaleAnim);
            }
            animators = list;
            started = true;
        }

        if (animators == null)
            return;

        //don't start the animation if it's already running
        if (!animators.isEmpty() && animators.get(0).isStarted()) {
            return;
        }

        for (int i = 0; i < animators.size(); i++) {
            ValueAnimator animator = animators.get(i);
            ValueAnimator.AnimatorUpdateListener updateListener = listeners.get(animator);
            if (updateListener != null) {
                animator.addUpdateListener(updateListener);
            }
            animator.start();
        }
        // Requests a redraw at once instead of waiting for the first update callback.
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // Reported as translucent because only the circles are painted and the rest of the bounds
        // stays see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
