/*
 * Navigation screen that creates a NameAndAddressFragment carrying the boolean passed to its
 * constructor.
 */
package app.di4;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.features.sitesettings.ui.nameaddress.view.NameAndAddressFragment;
import com.github.terrakok.cicerone.Screen;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import org.jetbrains.annotations.NotNull;

public final class NameAndAddressScreen implements FragmentScreen {

    public final boolean newSite;

    public NameAndAddressScreen(boolean isFromWizard) {
        this.newSite = isFromWizard;
    }

    @NotNull
    @Override
    public Fragment createFragment(@NotNull FragmentFactory factory) {
        NameAndAddressFragment fragment = new NameAndAddressFragment();
        // Writes newSite into the fragment's argIsFromWizard delegate before returning, so every
        // fragment this screen creates gets the flag.
        fragment.argIsFromWizard.setValue(fragment, this.newSite);
        return fragment;
    }

    @NotNull
    @Override
    public String getScreenKey() {
        // The key comes from the Screen interface's default implementation and is not built from
        // newSite.
        return Screen.DefaultImpls.getScreenKey(this);
    }

    @Override
    public boolean getClearContainer() {
        return true;
    }
}
