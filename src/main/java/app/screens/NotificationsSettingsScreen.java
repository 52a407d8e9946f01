/*
 * Opens a fresh notifications settings fragment with no arguments. No state is kept on the screen.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.settings.notifications.view.NotificationsSettingsFragment;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

public final class NotificationsSettingsScreen implements FragmentScreen {
    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        return new NotificationsSettingsFragment();
    }

    /**
     * The key comes from the library default, since this screen holds no data.
     */
    @Override
    public final String getScreenKey() {
        return FragmentScreen.DefaultImpls.getScreenKey(this);
    }

    @Override
    public final boolean getClearContainer() {
        return true;
    }
}
