/*
 * A stateless navigation screen that returns a new critical-update onboarding fragment, with no
 * arguments, on each call to a. Nothing varies between calls, so callers use the single INSTANCE.
 */
package app.onboarding3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.onboarding.mvi.update.OnboardingCriticalUpdateFragment;

import com.github.terrakok.cicerone.Screen;

public final class CriticalUpdateFactory implements wc0.e_2 {
    public static final CriticalUpdateFactory INSTANCE = new CriticalUpdateFactory();

    @Override
    public final Fragment a(FragmentFactory factory) {
        return new OnboardingCriticalUpdateFragment();
    }

    @Override
    public final String c() {
        // The key comes from Cicerone's default screen key for this object.
        return Screen.DefaultImpls.getScreenKey(this);
    }

    @Override
    public final boolean d() {
        return true;
    }
}
