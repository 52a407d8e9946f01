/*
 * Counts taps on a view in a public mutable counter. When the count reaches the threshold, it
 * resets the counter, opens the memo fragment in a modal navigator and logs a global analytics
 * event.
 */
package app.memo;

import android.view.View;

import kotlin.Pair;

import app.api.AnalyticsTracker;
import app.analytics.Analytics2;
import app.modal2.NavigatorType;
import memo.MemoFragmentFactory;

public final class MemoClickListener implements View.OnClickListener {
    public int clickCount = 0;

    @Override
    public void onClick(View view) {
        clickCount++;
        // Every seventh click opens the memo screen.
        if (clickCount == 7) {
            // The counter resets before navigating, so taps 8 to 14 count up from 1 again and the
            // fourteenth tap opens the screen again.
            clickCount = 0;

            AnalyticsTracker.navigator(NavigatorType.MODAL)
                .open(new MemoFragmentFactory());

            Analytics2.trackGlobalEvent("ee_memo_launched", new Pair[0]);
        }
    }
}
