/*
 * Yields a new CountrySelectFragment with no arguments on every call to a, together with
 * Cicerone's default key and a d that always returns true.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.selection2.view.accountsettings.country.CountrySelectFragment;

public final class CountrySelectScreen implements wc0.e_2 {
    @Override
    public final Fragment a(FragmentFactory fragmentManager) {
        return (Fragment) new CountrySelectFragment();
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
