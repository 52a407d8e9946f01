/*
 * Adapts an easing object to Android's Interpolator by widening each input to double, passing it
 * through the easing and narrowing the result back to float.
 */
package app.motion;

import android.view.animation.Interpolator;

public final class EasingInterpolator implements Interpolator {
    public final p4.c_2 easing;

    public EasingInterpolator(p4.c_2 easing) {
        this.easing = easing;
    }

    @Override
    public final float getInterpolation(float input) {
        return (float)this.easing.a((double)input);
    }
}
