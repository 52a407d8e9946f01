/*
 * A stateless navigation screen that returns a new onboarding setup fragment, with no arguments,
 * on each call to a. Callers share the single INSTANCE.
 */
package app.onboarding3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.onboarding.mvi.setup.OnboardingSetupFragment;

import com.github.terrakok.cicerone.Screen;

public final class SetupFactory implements wc0.e_2 {
    public static final SetupFactory INSTANCE = new SetupFactory();

    @Override
    public final Fragment a(FragmentFactory factory) {
        return new OnboardingSetupFragment();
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
