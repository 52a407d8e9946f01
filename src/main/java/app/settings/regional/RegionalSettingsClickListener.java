/*
 * Handles a tap on the regional settings fragment. It sends a CurrencyOrCsatScreen built with 0 to
 * the shared AnalyticsTracker instance, then logs a click under the account_settings_currency
 * string id through the presenter's screenTracker.
 */
package app.settings.regional;

import android.view.View;

import com.ecwid.android.settings.regional.view.RegionalSettingsFragment;

import app.navigation.CurrencyOrCsatScreen;
import app.api.AnalyticsTracker;
import com.ionos.ecommerce.R;
import settings.regional.RegionalSettingsPresenter;

public final class RegionalSettingsClickListener implements View.OnClickListener {
    public final RegionalSettingsFragment fragment;

    public RegionalSettingsClickListener(RegionalSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RegionalSettingsPresenter regionalSettingsPresenter = fragment.presenter;
        // These getClass calls discard their result; they throw NullPointerException early if
        // screenTracker or AnalyticsTracker.INSTANCE is null.
        regionalSettingsPresenter.screenTracker.getClass();
        AnalyticsTracker.INSTANCE.getClass();
        // The currency screen opens first; the tap is then logged on the screen's trail.
        AnalyticsTracker.getInstance().track(new CurrencyOrCsatScreen(0));
        regionalSettingsPresenter.screenTracker.logButtonClick(R.string.account_settings_currency);
    }
}
