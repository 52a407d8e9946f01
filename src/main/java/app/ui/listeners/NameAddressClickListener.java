/*
 * Click handler on the name and address screen. It opens the reports configuration from the
 * default navigation provider, using the fragment's host activity.
 */
package app.ui.listeners;

import android.view.View;

import com.ecwid.android.features.sitesettings.ui.nameaddress.view.NameAndAddressFragment;

import navigation.NavigationProvider;

public final class NameAddressClickListener implements View.OnClickListener {

    public final NameAndAddressFragment fragment;

    public NameAddressClickListener(NameAndAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NameAndAddressFragment.Companion companion = NameAndAddressFragment.Companion;
        // requireActivity throws if the fragment is not attached, so the click must arrive while
        // the fragment is attached to an activity.
        NavigationProvider.RouterHolder.DEFAULT_PROVIDER.getReportsConfig()
                .open(fragment.requireActivity());
    }
}
