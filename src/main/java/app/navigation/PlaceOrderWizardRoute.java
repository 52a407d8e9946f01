/*
 * Cicerone fragment screen that builds a new PlaceOrderWizardBottomSheetFragment on each
 * createFragment call. Every instance shares the class-name key, and a true getClearContainer
 * makes the navigator replace the container's fragments rather than add on top.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.dashboard.wizard.placeorderwizard.PlaceOrderWizardBottomSheetFragment;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

public final class PlaceOrderWizardRoute implements FragmentScreen {
    public PlaceOrderWizardRoute() {
    }

    @Override
    public Fragment createFragment(FragmentFactory fragmentManagerRef) {
        return new PlaceOrderWizardBottomSheetFragment();
    }

    @Override
    public String getScreenKey() {
        return getClass().getName();
    }

    @Override
    public boolean getClearContainer() {
        return true;
    }
}
