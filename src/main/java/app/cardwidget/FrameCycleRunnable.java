/*
 * Drives a repeating dot animation for a loading subtitle. Each run redraws the dots, advances the
 * animator's shared dot count and posts the animator's own runnable back onto its handler.
 */
package app.cardwidget;

import com.ecwid.android.general.base.BaseCardWidget;

public final class FrameCycleRunnable implements Runnable {
    public final BaseCardWidget.SubtitleLoadingAnimator state;

    public FrameCycleRunnable(BaseCardWidget.SubtitleLoadingAnimator subtitleLoadingAnimator) {
        this.state = subtitleLoadingAnimator;
    }

    @Override
    public final void run() {
        // Cycles through three dot frames, one every 333 ms
        this.state.updateDots();
        // updateDots runs before the increment, so it draws the current count. From 2 the next
        // value is (2 + 1) % 3 = 0.
        this.state.setDotCount((this.state.getDotCount() + 1) % 3);
        // The loop keeps going only because each run posts the next one.
        this.state.getHandler().postDelayed(this.state.getDotsRunnable(), 333L);
    }
}
