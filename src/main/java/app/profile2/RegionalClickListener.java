/*
 * Click handler that logs the regional settings button through the presenter's screen logger, then
 * opens the regional settings screen on the modal navigator.
 */
package app.profile2;

import android.view.View;

import app.api.AnalyticsTracker;
import app.location.ui.AccountSettingsPresenter;
import app.modal2.NavigatorType;
import app.screens.RegionalSettingsScreenFactory;

import com.ecwid.android.profilesettings.view.BusinessInfoFragment;

import strings.R;

public final class RegionalClickListener implements View.OnClickListener {
    public final BusinessInfoFragment fragment;

    public RegionalClickListener(BusinessInfoFragment businessInfoFragment) {
        this.fragment = businessInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        AccountSettingsPresenter accountSettingsPresenter = this.fragment.presenterHolder;
        accountSettingsPresenter.screenLogger.logButtonClick(R.string.settings_regional_title);
        // The presenter's navigator is only null-checked here; the screen opens through the
        // tracker's modal navigator instead.
        accountSettingsPresenter.navigator.getClass();
        AnalyticsTracker.INSTANCE.getClass();
        AnalyticsTracker.navigatorFor(NavigatorType.MODAL).navigateTo(new RegionalSettingsScreenFactory());
    }
}
