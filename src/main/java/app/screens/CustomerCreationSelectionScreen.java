package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.analytics.Screen2;
import com.ecwid.android.customers.creation.view.CustomerCreationFragment;
import customercreation.CreationMode;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import kotlin.reflect.KProperty;

/**
 * Opens customer creation in create-for-result mode. The plain creation screen sets no arguments
 * at all.
 */
public final class CustomerCreationSelectionScreen implements FragmentScreen {
    public final Screen2 source;

    public CustomerCreationSelectionScreen(Screen2 source) {
        this.source = source;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        CustomerCreationFragment.Companion.getClass();
        CustomerCreationFragment data = new CustomerCreationFragment();
        CreationMode mode = CreationMode.CREATE_FOR_RESULT;
        KProperty<Object>[] properties = CustomerCreationFragment.argumentProperties;
        KProperty<Object> property = properties[0];
        data.modeArgumentDelegate.setValue(data, mode);
        KProperty<Object> property1 = properties[1];
        // The tag is a fixed literal, so any code that matches the result against it must use the
        // same text.
        data.requestTagArgumentDelegate.setValue(data, "create_customer_for_selection");
        KProperty<Object> property2 = properties[2];
        // The source screen is passed through for the fragment; null is not checked here.
        data.sourceScreenArgumentDelegate.setValue(data, source);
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
