/*
 * Supplies a new dashboard-creating bottom sheet dialog, cast to Fragment and with no arguments
 * set, each time a is called; the key is Cicerone's default and d returns true.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.dashboard.creating.DashboardCreatingBottomSheetDialog;

public final class DashboardCreatingScreen implements wc0.e_2 {
    @Override
    public final Fragment a(FragmentFactory fragmentManager) {
        return (Fragment) new DashboardCreatingBottomSheetDialog();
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
