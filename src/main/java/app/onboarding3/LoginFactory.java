/*
 * A navigation screen that creates the onboarding login fragment and passes three flags to it in a
 * bundle under open_signup, add_account and show_suspended. The constructor takes a defaults mask,
 * so callers can pass placeholder values for two of the flags and have them forced to false.
 */
package app.onboarding3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.onboarding.mvi.login.OnboardingLoginFragment;

import kotlin.TuplesKt;

import com.github.terrakok.cicerone.Screen;

public final class LoginFactory implements wc0.e_2 {
    public final boolean addAccount;
    public final boolean openSignup;
    public final boolean showSuspended;

    // Bits 2 and 4 of the mask fall back to false for addAccount and showSuspended
    public LoginFactory(boolean openSignup, int defaultsMask, boolean addAccount, boolean showSuspended) {
        // Example: mask 6 forces both addAccount and showSuspended to false whatever was passed,
        // mask 2 forces only addAccount, and mask 0 keeps both arguments. openSignup never looks
        // at the mask.
        boolean addAccountValue = (defaultsMask & 2) != 0 ? false : addAccount;
        boolean showSuspendedValue = (defaultsMask & 4) != 0 ? false : showSuspended;
        this.openSignup = openSignup;
        this.addAccount = addAccountValue;
        this.showSuspended = showSuspendedValue;
    }

    @Override
    public final Fragment a(FragmentFactory factory) {
        Fragment fragment = new OnboardingLoginFragment();
        // A new fragment and bundle are built on each call. The flags are final fields, so every
        // fragment from one factory gets the same values.
        fragment.setArguments(androidx.core.os.BundleKt.bundleOf(TuplesKt.to("open_signup", this.openSignup),
                TuplesKt.to("add_account", this.addAccount),
                TuplesKt.to("show_suspended", this.showSuspended)));
        return fragment;
    }

    @Override
    public final String c() {
        return Screen.DefaultImpls.getScreenKey(this);
    }

    @Override
    public final boolean d() {
        return true;
    }
}
