/*
 * Opens a fresh coupon creation fragment with no arguments, so each createFragment call yields a
 * new instance with default state.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.melmevel.couponcreation.view.CouponCreationFragment;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

public final class CouponCreationScreen implements FragmentScreen {
    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        CouponCreationFragment.Companion.getClass();
        return new CouponCreationFragment();
    }

    @Override
    public final String getScreenKey() {
        return FragmentScreen.DefaultImpls.getScreenKey(this);
    }

    /**
     * Returning true makes the Cicerone navigator replace the container's contents with this
     * fragment instead of adding it on top.
     */
    @Override
    public final boolean getClearContainer() {
        return true;
    }
}
