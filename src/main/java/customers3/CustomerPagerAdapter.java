/*
 * Supplies the two pages of the customer details pager: position 0 is the info page and every
 * other position the orders page.
 */
package customers3;

import androidx.fragment.app.Fragment;

import com.ecwid.android.features.customers.details.impl.infopage.CustomerInfoFragment;
import com.ecwid.android.features.customers.details.impl.orderspage.view.CustomerOrdersFragment;
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class CustomerPagerAdapter extends FragmentStateAdapter {

    public CustomerPagerAdapter(@org.jetbrains.annotations.NotNull()
    BaseViewBindingFragmentTemplate fragment) {
        super(fragment);
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public final Fragment createFragment(int position) {
        // A new fragment is created on each call, as FragmentStateAdapter expects, since it keeps
        // and restores the instances itself.
        return position == 0 ? new CustomerInfoFragment() : new CustomerOrdersFragment();
    }

    @java.lang.Override()
    public final int getItemCount() {
        return 2;
    }
}
