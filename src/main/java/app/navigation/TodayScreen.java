/*
 * Produces a new TodayFragment without arguments on each call to a, with Cicerone's default screen
 * key and a d that always returns true.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.dashboard.today.TodayFragment;

public final class TodayScreen implements wc0.e_2 {
    @Override
    public final Fragment a(FragmentFactory fragmentManager) {
        return (Fragment) new TodayFragment();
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
