package tracking;

import app.analytics.Analytics2;
import app.analytics.AnalyticsEvent;

/**
 * Reports the start of a trial to analytics, once StatusMapper has found it not yet reported.
 */
public final class Logger {

    public final AnalyticsTracker tracker;

    public Logger(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public void invoke(Object firstTime) {
        if (Boolean.TRUE.equals(firstTime)) {
            Analytics2.screenTracker().track(AnalyticsEvent.TRIAL_STARTED);
        }
    }
}
