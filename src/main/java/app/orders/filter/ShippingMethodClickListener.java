/*
 * Handles a click on the shipping method entry of the filter screen by telling its view model that
 * the shipping method selection was chosen.
 */
package app.orders.filter;

import android.view.View;

import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment;

import orders.filter.OrderFilterField;

public final class ShippingMethodClickListener implements View.OnClickListener {
    public final FilterOrdersFragment fragment;

    public ShippingMethodClickListener(FilterOrdersFragment filterOrdersFragment) {
        this.fragment = filterOrdersFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilterOrdersFragment.Companion companion = FilterOrdersFragment.Companion;
        this.fragment.getViewModel().onSelectionChanged(OrderFilterField.SHIPPING_METHOD);
    }
}
