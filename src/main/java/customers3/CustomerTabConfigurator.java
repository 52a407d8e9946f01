/*
 * Sets each tab's title in the customer details tab layout, reading strings from the fragment's
 * string resources when the mediator configures the tab.
 */
package customers3;

import com.ecwid.android.features.customers.details.impl.details.CustomerDetailsFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.ionos.ecommerce.R;
import app.transition2.ResourceResolver;

public final class CustomerTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final CustomerDetailsFragment fragment;

    public CustomerTabConfigurator(CustomerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @java.lang.Override()
    public final void onConfigureTab(@org.jetbrains.annotations.NotNull()
    TabLayout.Tab tab, int position) {
        CustomerDetailsFragment fragment = this.fragment;
        ResourceResolver strings = fragment.stringResources.getValue();
        // Position 0 gets the info title and any other position the orders title, matching the
        // page order of CustomerPagerAdapter.
        tab.setText(strings.getString(position == 0 ? R.string.NewCustomers_Customer_Info : R.string.NewCustomers_Customer_Orders));
    }
}
