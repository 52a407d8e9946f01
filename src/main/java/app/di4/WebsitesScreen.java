/*
 * Stateless navigation screen that opens a WebsitesFragment, shared through INSTANCE; the public
 * constructor still allows other instances.
 */
package app.di4;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.features.sitesettings.ui.ellelia.view.WebsitesFragment;
import com.github.terrakok.cicerone.Screen;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import org.jetbrains.annotations.NotNull;

public final class WebsitesScreen implements FragmentScreen {

    public static final WebsitesScreen INSTANCE = new WebsitesScreen();

    public WebsitesScreen() {
        super();
    }

    @NotNull
    @Override
    public Fragment createFragment(@NotNull FragmentFactory factory) {
        // A new fragment with no arguments is created on each call.
        return new WebsitesFragment();
    }

    @NotNull
    @Override
    public String getScreenKey() {
        // The key comes from Screen's default implementation.
        return Screen.DefaultImpls.getScreenKey(this);
    }

    @Override
    public boolean getClearContainer() {
        return true;
    }
}
