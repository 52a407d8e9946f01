/*
 * Builds the state selection fragment for one country, passing the country code string in a fresh
 * Bundle.
 */
package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.selection2.view.accountsettings.states.StateSelectFragment;

public final class StateSelectScreen implements wc0.e_2 {
    /**
     * May be null; putString then stores null under "countryCode".
     */
    public final String countryCode;

    public StateSelectScreen(String countryCode) {
        super();
        this.countryCode = countryCode;
    }

    @Override
    public final Fragment a(FragmentFactory fragmentManager) {
        StateSelectFragment stateSelectFragment = new StateSelectFragment();
        Bundle bundle = new Bundle();
        // The key here is camel case, "countryCode", unlike the snake case keys of the other
        // screens, so the fragment has to read it back exactly as written.
        bundle.putString("countryCode", this.countryCode);
        stateSelectFragment.setArguments(bundle);
        return (Fragment) stateSelectFragment;
    }

    @Override
    public final String c() {
        return com.github.terrakok.cicerone.Screen.DefaultImpls.getScreenKey(this);
    }

    @Override
    public final boolean d() {
        return true;
    }
}
