/*
 * Describes the navigation screen for the terms-and-privacy bottom sheet. a builds a new sheet on
 * every call, c takes the screen key from the library's default implementation, and d always
 * answers true.
 */
package app.di6;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.features.termsandprivacy.impl.TermsAndPrivacyBottomSheet;

import com.github.terrakok.cicerone.Screen;

import wc0.e_2;

public final class TermsAndPrivacyFragmentFactory implements e_2 {
    /**
     * The object holds no state, so one shared instance serves every caller.
     */
    public static final TermsAndPrivacyFragmentFactory INSTANCE = new TermsAndPrivacyFragmentFactory();

    @Override
    public final Fragment a(FragmentFactory fragmentManager) {
        return new TermsAndPrivacyBottomSheet();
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
