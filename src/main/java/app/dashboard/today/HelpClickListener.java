/*
 * Opens the help center as a modal from the today screen. It first records an analytics event
 * keyed by the help-center title resource, then passes the dashboard screen name to
 * HelpCenterScreen.
 */
package app.dashboard.today;

import android.view.View;

import com.ecwid.android.ui.dashboard.today.TodayFragment;

import java.util.Objects;

import app.analytics.Screen2;
import app.api.AnalyticsTracker;
import app.modal2.NavigatorType;
import res.R;
import app.screens.HelpCenterScreen;
import app.search.ButtonBinder;
import analytics.AnalyticsHolder;

public final class HelpClickListener implements View.OnClickListener {

    public final TodayFragment fragment;

    public HelpClickListener(TodayFragment todayFragment) {
        this.fragment = todayFragment;
    }

    @Override
    public final void onClick(View v) {
        ButtonBinder.bind(v);
        TodayPresenter todayPresenter = this.fragment.presenter;

        todayPresenter.sessionManager.getClass();
        AnalyticsHolder.tracker.track(R.string.help_center_title);
        // The screen name always comes from Screen2.DASHBOARD, whatever view was clicked.
        String screenName = Screen2.DASHBOARD.getScreenName();
        todayPresenter.navigator.getClass();
        AnalyticsTracker instance = AnalyticsTracker.instance;
        Objects.requireNonNull(instance);
        AnalyticsTracker.navigator(NavigatorType.MODAL).navigate(new HelpCenterScreen(screenName));
    }
}
