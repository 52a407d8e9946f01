/*
 * Opens a fresh notification sounds fragment with no arguments. The screen takes no input, so
 * every instance produces the same kind of fragment.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.settings.notifications.sounds.ui.NotificationSoundsFragment;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

public final class NotificationSoundsScreen implements FragmentScreen {
    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        return new NotificationSoundsFragment();
    }

    @Override
    public final String getScreenKey() {
        return FragmentScreen.DefaultImpls.getScreenKey(this);
    }

    /**
     * As on the other screens, the navigator replaces the container's contents.
     */
    @Override
    public final boolean getClearContainer() {
        return true;
    }
}
