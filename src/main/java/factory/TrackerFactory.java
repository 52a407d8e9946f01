package factory;

import app.analytics.Analytics2;

import com.ecwid.android.EcwidApplication;

import kotlin.Pair;
import tracking.Tracker;

/**
 * The dashboard's tap tracker that the application installs: each tap is reported as "dashboard_card_click" with
 * the resource name of the tapped control's title, as the welcome screen reports its cards.
 */
public final class TrackerFactory implements Tracker {

    public static final TrackerFactory INSTANCE = new TrackerFactory();

    private TrackerFactory() {
    }

    @Override
    public void track(int titleRes) {
        String card = EcwidApplication.instance.getResources().getResourceEntryName(titleRes);
        Analytics2.trackEvent("dashboard_card_click", new Pair<String, Object>("card", card));
    }
}
