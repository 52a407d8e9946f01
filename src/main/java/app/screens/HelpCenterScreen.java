/*
 * Navigation screen that opens the help center fragment, passing helpKey as the "from" string
 * argument.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.helpcenter.HelpCenterFragment;

import navigation.FragmentScreen;

public final class HelpCenterScreen implements FragmentScreen {
    public final String helpKey;

    public HelpCenterScreen(String helpKey) {
        this.helpKey = helpKey;
    }

    @Override
    public String getKey() {
        // Unlike the other screens here, the key is the runtime class's fully qualified name,
        // app.screens.HelpCenterScreen, so screens with different helpKey values share one key.
        return getClass().getName();
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public Fragment createFragment(final FragmentFactory fragmentManagerRef) {
        final HelpCenterFragment helpCenterFragment = new HelpCenterFragment();
        // A null helpKey is passed through unchanged, as the "from" argument.
        final Bundle arguments = new Bundle();
        arguments.putString("from", this.helpKey);
        helpCenterFragment.setArguments(arguments);
        return helpCenterFragment;
    }
}
