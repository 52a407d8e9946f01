/*
 * Writes a checkbox's checked value into the filter view model as the staff-note flag. The
 * settings are rebuilt from the current state so every other field keeps its value.
 */
package app.orders.filter;

import android.widget.CompoundButton;

import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment;

public final class FilterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final FilterOrdersFragment fragment;

    public FilterCheckedListener(FilterOrdersFragment filterOrdersFragment) {
        this.fragment = filterOrdersFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        FilterOrdersFragment.Companion companion = FilterOrdersFragment.Companion;
        FilterOrdersViewModel viewModel = this.fragment.getViewModel();
        com.ecwid.android.data.orders.objects.FilterOrdersSettings s = viewModel.getState();
        // isChecked takes the last slot, which other listeners fill from getHasStaffNote, so this
        // listener only fits the staff-note toggle.
        viewModel.updateSettings(s.getCreateOrderDate(), s.getPaymentStatuses(), s.getFulfillmentStatuses(), s.getFulfillmentTypes(), s.getDeliveryDate(), s.getShippingMethodNames(), s.getCarrierFields(), s.getWithoutTrackingNumber(), s.getPaymentMethodNames(), s.getCoupons(), s.getHasDiscount(), s.getHasTips(), s.getHasCustomerComments(), isChecked);
    }
}
