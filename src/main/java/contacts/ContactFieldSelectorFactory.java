/*
 * Describes the contact field selector as a navigation screen. It creates the fragment, supplies
 * the key used to identify the screen, and marks the screen as a singleton.
 */
package contacts;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.callbacks4.ClassNamed;

import com.ecwid.android.features.customers.editor.impl.fieldselector.ContactFieldSelectorFragment;

import navigation.FragmentScreen;

public final class ContactFieldSelectorFactory implements FragmentScreen {
    /**
     * One shared instance is enough because the screen holds no per-call state.
     */
    public static final ContactFieldSelectorFactory INSTANCE = new ContactFieldSelectorFactory();

    @Override // navigation.FragmentScreen
    public final Fragment createFragment(FragmentFactory fragmentFactory) {
        return new ContactFieldSelectorFragment();
    }

    @Override // navigation.FragmentScreen
    public final String getKey() {
        // The key is derived from this class's name, so every request for this screen has the same
        // key.
        return ClassNamed.Names.classNameOf(this);
    }

    @Override // navigation.FragmentScreen
    public final boolean isSingleton() {
        return true;
    }
}
