/*
 * Focus handler for a name and address field. Gaining focus sends a Cancelled profile action to
 * the fragment's presenter, while losing focus sends nothing.
 */
package app.ui.listeners;

import android.view.View;

import com.ecwid.android.features.sitesettings.ui.nameaddress.view.NameAndAddressFragment;

import app.profile.ProfileAction;

public final class NameAddressFocusListener implements View.OnFocusChangeListener {

    public final NameAndAddressFragment fragment;

    public NameAddressFocusListener(NameAndAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // The action is sent on every focus gain, so refocusing the same field sends it again.
            fragment.presenter.onAction(ProfileAction.Cancelled.INSTANCE);
        } else {
            NameAndAddressFragment.Companion companion = NameAndAddressFragment.Companion;
        }
    }
}
