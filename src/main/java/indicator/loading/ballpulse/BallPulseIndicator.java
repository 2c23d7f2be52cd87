/*
 * Adds only the per-ball scales, starting at 1, that listeners write and draw reads.
 */
package indicator.loading.ballpulse;

import indicator.loading.BaseIndicatorDrawable;

public class BallPulseIndicator extends BaseIndicatorDrawable {
    public float[] scales = new float[]{1f, 1f, 1f};
}
