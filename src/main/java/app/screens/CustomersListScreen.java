package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.analytics.Screen2;
import app.callbacks4.ClassNamed;
import app.customers.list.ListMode;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import com.ecwid.android.customers.list.view.CustomersListFragment;

import kotlin.reflect.KProperty;

/**
 * Opens the customer list as a picker for the order editor. The field named filter holds the
 * analytics screen.
 */
public final class CustomersListScreen implements FragmentScreen {
    public final Screen2 filter;

    public CustomersListScreen(Screen2 screen) {
        this.filter = screen;
    }

    @Override
    public String getScreenKey() {
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public boolean getClearContainer() {
        return true;
    }

    @Override
    public Fragment createFragment(FragmentFactory fragmentFactory) {
        CustomersListFragment.Companion.getClass();
        CustomersListFragment fragment = new CustomersListFragment();
        // Always select-customer mode, for every instance.
        ListMode mode = ListMode.SELECT_CUSTOMER;
        KProperty<Object>[] properties = CustomersListFragment.delegatedProperties;
        KProperty<Object> modeProperty = properties[0];
        fragment.listModeArg.setValue(fragment, mode);
        KProperty<Object> sourceProperty = properties[1];
        // The source is fixed to order_editor, regardless of the caller.
        fragment.sourceArg.setValue(fragment, "order_editor");
        KProperty<Object> screenProperty = properties[2];
        fragment.analyticsScreenArg.setValue(fragment, this.filter);
        return fragment;
    }
}
