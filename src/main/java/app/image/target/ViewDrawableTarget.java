/*
 * A drawable listener that also exposes the view it is bound to.
 */
package app.image.target;

import android.view.View;

public interface ViewDrawableTarget<T extends View> extends DrawableTargetListener {
    T getView();
}
