/*
 * Image listener that also exposes its current drawable, which FadeTransition uses as the
 * crossfade start.
 */
package app.transition;

import android.graphics.drawable.Drawable;

import app.image.target.DrawableTargetListener;

public interface TransitionTarget extends DrawableTargetListener {
    Drawable getDrawable();
}
