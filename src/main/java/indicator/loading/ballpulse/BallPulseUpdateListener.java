/*
 * Stores one animator's current value as the scale of ball index in its owner, then invalidates so
 * the next frame draws the new size.
 */
package indicator.loading.ballpulse;

import android.animation.ValueAnimator;

public class BallPulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BallPulseIndicator owner;
    public final int index;

    public BallPulseUpdateListener(BallPulseIndicator owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast to float holds because the animators are built with ValueAnimator.ofFloat.
        owner.scales[index] = (float) animation.getAnimatedValue();
        owner.invalidateSelf();
    }
}
