/*
 * Builds the store settings fragment, with a navigation target argument stored under
 * "navigate_action_store".
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.settings.StoreFragment;

import kotlin.TuplesKt;

public final class StoreScreen implements wc0.e_2 {

    /**
     * Set only by the no-argument constructor, which makes it null.
     */
    public final StoreFragment.StoreNavigationTarget navigateAction;

    public StoreScreen() {
        super();
        this.navigateAction = null;
    }

    @Override
    public final Fragment a(FragmentFactory fragmentManager) {
        StoreFragment storeFragment = new StoreFragment();
        // With a null target, bundleOf writes a null entry, so the fragment sees the key present
        // with a null value.
        storeFragment.setArguments(androidx.core.os.BundleKt.bundleOf(TuplesKt.to("navigate_action_store", this.navigateAction)));
        return (Fragment) storeFragment;
    }

    @Override
    public final String c() {
        return com.github.terrakok.cicerone.Screen.DefaultImpls.getScreenKey(this);
    }

    @Override
    public final boolean d() {
        return true;
    }
}
