/*
 * Describes the memo game as a navigation screen that creates a new memo fragment, is identified
 * by its class name and is marked as a singleton.
 */
package memo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.callbacks4.ClassNamed;

import com.ecwid.android.features.memo.impl.MemoFragment;

import navigation.FragmentScreen;

public final class MemoFragmentFactory implements FragmentScreen {
    @Override // navigation.FragmentScreen
    public final Fragment createFragment(FragmentFactory fragmentFactory) {
        return new MemoFragment();
    }

    @Override // navigation.FragmentScreen
    public final String getKey() {
        // The runtime class name is used, so every instance of this factory gives the same key.
        return getClass().getName();
    }

    @Override // navigation.FragmentScreen
    public final boolean isSingleton() {
        return true;
    }
}
