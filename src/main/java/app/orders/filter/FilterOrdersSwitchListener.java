/*
 * Writes a switch's checked state into the tips flag of the orders filter settings, rebuilding the
 * settings from the view model's current state.
 */
package app.orders.filter;

import android.widget.CompoundButton;

import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment;

public final class FilterOrdersSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final FilterOrdersFragment fragment;

    public FilterOrdersSwitchListener(FilterOrdersFragment filterOrdersFragment) {
        this.fragment = filterOrdersFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean z) {
        FilterOrdersFragment.Companion companion = FilterOrdersFragment.Companion;
        // The checked state goes in the twelfth setting argument (tips); CheckboxClickListener uses the
        // thirteenth. Every other setting keeps its current value.
        FilterOrdersViewModel viewModel = this.fragment.getViewModel();
        // Settings are read when the change happens, so edits already made through other listeners
        // are kept.
        com.ecwid.android.data.orders.objects.FilterOrdersSettings s = viewModel.getState();
        viewModel.updateSettings(s.getCreateOrderDate(), s.getPaymentStatuses(), s.getFulfillmentStatuses(), s.getFulfillmentTypes(), s.getDeliveryDate(), s.getShippingMethodNames(), s.getCarrierFields(), s.getWithoutTrackingNumber(), s.getPaymentMethodNames(), s.getCoupons(), s.getHasDiscount(), z, s.getHasCustomerComments(), s.getHasStaffNote());
    }
}
