/*
 * Opens the customer creation fragment in create-for-result mode for picking a customer, tags the
 * request and records which analytics screen started it. The constructor keeps the source.
 * createFragment builds a fresh fragment and writes three arguments onto it before returning it.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.analytics.Screen2;
import com.ecwid.android.customers.creation.view.CustomerCreationFragment;
import customercreation.CreationMode;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import arguments.ArgumentProperty;

public final class CustomerCreationSelectionScreen implements FragmentScreen {
    /**
     * Nullable: when null, the source argument is written as null rather than as a screen name.
     */
    public final Screen2 source;

    public CustomerCreationSelectionScreen(Screen2 source) {
        this.source = source;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        CustomerCreationFragment.Companion.getClass();
        CustomerCreationFragment data = new CustomerCreationFragment();
        CreationMode mode = CreationMode.CREATE_FOR_RESULT;
        // The fragment keeps its mode and the source screen by name.
        new ArgumentProperty<Object>("mode").setValue(data, mode.name());
        // A fixed tag string that is the same for every instance, whatever the source.
        new ArgumentProperty<Object>("request_tag").setValue(data, "create_customer_for_selection");
        new ArgumentProperty<Object>("source_analytics_screen").setValue(data, source == null ? null : source.name());
        return data;
    }

    @Override
    public final String getScreenKey() {
        return FragmentScreen.DefaultImpls.getScreenKey(this);
    }

    @Override
    public final boolean getClearContainer() {
        return true;
    }
}
