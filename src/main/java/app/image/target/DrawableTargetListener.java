/*
 * Callbacks for the start, success and error of an image load; each does nothing by default.
 */
package app.image.target;

import android.graphics.drawable.Drawable;

public interface DrawableTargetListener {
    default void onStart(Drawable drawable) {}
    default void onSuccess(Drawable drawable) {}
    default void onError(Drawable drawable) {}
}
