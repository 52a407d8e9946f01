/*
 * Turns a view's pre-draw callback into the resumption of a suspended coroutine that is waiting
 * for the view's size. On each pre-draw it asks the ViewSizeResolver for a size. Once a size
 * exists, it removes itself from the observer and resumes the continuation with that size.
 */
package app.layout2;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlinx.coroutines.CancellableContinuation;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final CancellableContinuation continuation;

    public final ViewSizeResolver<View> target;

    public final ViewTreeObserver observer;

    /**
     * Set on the first resume, so later pre-draw calls cannot resume the continuation a second
     * time, which CancellableContinuation rejects with an exception.
     */
    public boolean resumed;

    public PreDrawListener(final ViewSizeResolver target, final ViewTreeObserver observer, final CancellableContinuation continuation) {
        this.target = target;
        this.observer = observer;
        this.continuation = continuation;
    }

    @Override
    public final boolean onPreDraw() {
        final ViewSizeResolver<View> target = this.target;
        final Size2 size = target.getSize();
        // No size yet, so the listener stays registered and waits for the next frame.
        if (size == null) {
            return true;
        }
        // Unregisters before resuming, so the resumed code never runs with this listener still
        // attached.
        target.removePreDrawListener(this.observer, this);
        // Resume the waiting coroutine only once.
        if (!this.resumed) {
            this.resumed = true;
            final CancellableContinuation continuation = this.continuation;
            continuation.resumeWith(size);
        }
        // Returning true lets the current frame draw either way.
        return true;
    }
}
