/*
 * Keeps a DrawablePainter in step with its drawable: each invalidation bumps the painter's alpha3
 * counter and refreshes its size state, while scheduled frames are posted to and removed from the
 * main-thread handler.
 */
package app.ui.drawable;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import kotlin.Lazy;

import ui.geometry.Size2;
import ui.geometry.SizePacker;

/**
 * Forwards drawable invalidation and scheduling callbacks to the painter's state
 * and to the main-thread handler.
 */
public final class DrawableCallbackHandler implements Drawable.Callback {

    public final DrawablePainter owner;

    public DrawableCallbackHandler(DrawablePainter owner) {
        this.owner = owner;
    }

    @Override
    public final void invalidateDrawable(Drawable who) {
        DrawablePainter owner = this.owner;
        // Adds one to the stored count, so the value changes on every invalidation.
        Integer next = ((Number) owner.alpha3.getValue()).intValue() + 1;
        owner.alpha3.setValue(next);

        Handler mainHandler = MainHandlerHolder.INSTANCE.getMainHandler();
        Drawable d = owner.drawable;
        // A negative intrinsic width or height means the drawable has no intrinsic size, which
        // becomes Size2.Unspecified; otherwise both are packed into one long.
        long newSize = (d.getIntrinsicWidth() >= 0 && d.getIntrinsicHeight() >= 0)
                ? SizePacker.pack(d.getIntrinsicWidth(), d.getIntrinsicHeight())
                : Size2.Unspecified;
        Size2 sizeVal = new Size2(newSize);
        owner.size.setValue(sizeVal);
    }

    @Override
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        Handler mainHandler = MainHandlerHolder.INSTANCE.getMainHandler();
        // The when value is an uptimeMillis time, which is what postAtTime expects.
        mainHandler.postAtTime(what, when);
    }

    @Override
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        Handler mainHandler = MainHandlerHolder.INSTANCE.getMainHandler();
        mainHandler.removeCallbacks(what);
    }
}
