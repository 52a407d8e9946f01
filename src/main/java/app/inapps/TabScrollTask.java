/*
 * Runnable holding a scroller and a position; when run, it calls scroll with 0.0F as the first
 * argument and that position.
 */
package app.inapps;

import com.ecwid.android.features.inapps.impl.main.InAppsFragment;

public final class TabScrollTask implements Runnable {
    public final InAppsFragment.TabsScroller scroller;
    public final int position;

    public TabScrollTask(InAppsFragment.TabsScroller scroller, int position) {
        this.scroller = scroller;
        this.position = position;
    }

    @Override
    public final void run() {
        // The position is fixed at construction, so the task scrolls to the value captured then,
        // even if it runs later.
        scroller.scroll(0.0F, position);
    }

}
