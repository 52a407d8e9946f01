package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.helpcenter.HelpCenterFragment;

import kotlin.reflect.KProperty;
import navigation.FragmentScreen;

/**
 * Help center opened for one helpKey.
 */
public final class HelpCenterScreen implements FragmentScreen {
    public final String helpKey;

    public HelpCenterScreen(String helpKey) {
        this.helpKey = helpKey;
    }

    @Override
    public String getKey() {
        return getClass().getName();
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public Fragment createFragment(final FragmentFactory fragmentManagerRef) {
        final HelpCenterFragment helpCenterFragment = new HelpCenterFragment();
        // Indexing at 20 runs before the value is set, so this property array must hold at least
        // 21 entries.
        final KProperty<Object> argFromExtra = HelpCenterFragment.$$propertyArray[20];
        // A null helpKey is passed through unchanged.
        helpCenterFragment.argFromExtra.setValue((Fragment)helpCenterFragment, (Object)this.helpKey);
        return helpCenterFragment;
    }
}
