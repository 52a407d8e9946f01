/*
 * Click handler for the use-current-location button on the business info screen. It logs the click
 * through the presenter's screen logger, then starts address entry from the device location on the
 * presenter's view.
 */
package app.profile2;

import android.view.View;

import app.location.ui.AccountSettingsPresenter;

import com.ecwid.android.profilesettings.view.BusinessInfoFragment;

import strings.R;

public final class LocationClickListener implements View.OnClickListener {
    public final BusinessInfoFragment fragment;

    public LocationClickListener(BusinessInfoFragment businessInfoFragment) {
        this.fragment = businessInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        AccountSettingsPresenter presenter = this.fragment.presenterHolder;
        presenter.screenLogger.logButtonClick(R.string.guided_sign_up_business_address_use_current_location_button);
        BusinessInfoPresenter businessInfoView = presenter.view;
        // When the presenter holds no view, the click is only logged and nothing else happens.
        if (businessInfoView != null) {
            // The address is edited with the device's location: the editor opens, then the location is asked for.
            businessInfoView.openEditor();
            businessInfoView.requestLocationPermission();
        }
    }
}
