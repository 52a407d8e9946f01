/*
 * Navigation screen that creates a PlatformDescriptionFragment for the
 * AccountSettings.StorePlatform given at construction.
 */
package app.di4;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.features.sitesettings.ui.platformdescription.view.PlatformDescriptionFragment;
import com.github.terrakok.cicerone.Screen;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import app.profile3.AccountSettings;

import org.jetbrains.annotations.NotNull;

public final class PlatformDescriptionScreen implements FragmentScreen {

    public final AccountSettings.StorePlatform platform;

    /**
     * platform is stored as passed and is read only when createFragment runs.
     */
    public PlatformDescriptionScreen(@NotNull AccountSettings.StorePlatform platform) {
        super();
        this.platform = platform;
    }

    @NotNull
    @Override
    public Fragment createFragment(@NotNull FragmentFactory factory) {
        PlatformDescriptionFragment fragment = new PlatformDescriptionFragment();
        // Passes platform through the fragment's argWebsitePlatform delegate, so each created
        // fragment describes the platform this screen holds.
        fragment.argWebsitePlatform.setValue(fragment, this.platform);
        return fragment;
    }

    @NotNull
    @Override
    public String getScreenKey() {
        // The key comes from Screen's default implementation and does not depend on platform.
        return Screen.DefaultImpls.getScreenKey(this);
    }

    @Override
    public boolean getClearContainer() {
        return true;
    }
}
