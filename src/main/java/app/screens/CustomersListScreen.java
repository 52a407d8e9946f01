/*
 * Navigation destination that opens the customers list for choosing a customer. It creates a
 * CustomersListFragment and writes three string arguments onto it: the SELECT_CUSTOMER mode, a
 * fixed request tag and the name of the Screen2 given at construction.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.analytics.Screen2;
import app.callbacks4.ClassNamed;
import app.customers.list.ListMode;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import com.ecwid.android.customers.list.view.CustomersListFragment;

import arguments.ArgumentProperty;

public final class CustomersListScreen implements FragmentScreen {
    /**
     * May be null; createFragment then stores a null source screen.
     */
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
        // Fixed, since the constructor takes no mode.
        ListMode mode = ListMode.SELECT_CUSTOMER;
        // The fragment keeps its mode and the source screen by name.
        new ArgumentProperty<Object>("mode").setValue(fragment, mode.name());
        // The request tag is fixed to order_editor, regardless of the caller.
        new ArgumentProperty<Object>("request_tag").setValue(fragment, "order_editor");
        new ArgumentProperty<Object>("source_analytics_screen").setValue(fragment, this.filter == null ? null : this.filter.name());
        return fragment;
    }
}
