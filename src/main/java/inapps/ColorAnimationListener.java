/*
 * Turns each frame of a value animator into a gray background color for an in-app plan option
 * view.
 */
package inapps;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.ecwid.android.features.inapps.impl.view.InAppsPlanOptionView;

/**
 * Applies the animated gray level as a color to the background drawable.
 */
public final class ColorAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final InAppsPlanOptionView option;

    public final GradientDrawable background;

    public ColorAnimationListener(InAppsPlanOptionView option, GradientDrawable background) {
        this.option = option;
        this.background = background;
    }

    @java.lang.Override()
    public final void onAnimationUpdate(ValueAnimator animation) {
        Object animatedValue = animation.getAnimatedValue();
        Integer level;
        // Frames whose value is not an Integer, including null, are ignored, so the background
        // keeps its last color.
        if (animatedValue instanceof Integer) {
            level = (Integer) animatedValue;
        } else {
            level = null;
        }
        if (level != null) {
            int value = level;
            // The same level on all three channels gives an opaque gray, e.g. 200 gives
            // 0xFFC8C8C8; levels should stay within 0 to 255.
            int rgb = Color.rgb(value, value, value);
            option.applyColor(background, rgb);
        }
    }
}
