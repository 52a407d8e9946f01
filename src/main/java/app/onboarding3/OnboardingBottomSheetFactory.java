/*
 * A navigation screen that builds the onboarding bottom sheet fragment and hands it the sign-up
 * mode given at construction, under the extra_type key.
 */
package app.onboarding3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.onboarding.mvi.login.OnboardingBottomSheetFragment;

import kotlin.TuplesKt;

import signup.SignUpMode;

import com.github.terrakok.cicerone.Screen;

public final class OnboardingBottomSheetFactory implements wc0.e_2 {
    public final SignUpMode type;

    public OnboardingBottomSheetFactory(SignUpMode signUpMode) {
        this.type = signUpMode;
    }

    @Override
    public final Fragment a(FragmentFactory factory) {
        Fragment fragment = new OnboardingBottomSheetFragment();
        // bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold, so
        // SignUpMode must be a type it accepts. A null mode is stored as a null entry.
        fragment.setArguments(androidx.core.os.BundleKt.bundleOf(TuplesKt.to("extra_type", this.type)));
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
