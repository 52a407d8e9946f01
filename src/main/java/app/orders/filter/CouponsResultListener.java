/*
 * Receives the coupons chosen on another screen as a fragment result and writes them into the
 * filter view model in two steps. First the coupon items go into the view state through
 * SetCouponItemsAction. Then the settings are rebuilt from the current state with only the coupons
 * replaced.
 */
package app.orders.filter;

import android.os.Bundle;

import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CouponsResultListener implements androidx.fragment.app.FragmentResultListener {
    public final FilterOrdersFragment fragment;

    public CouponsResultListener(FilterOrdersFragment filterOrdersFragment) {
        this.fragment = filterOrdersFragment;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        FilterOrdersFragment.Companion companion = FilterOrdersFragment.Companion;
        ArrayList parcelableArrayList = bundle.getParcelableArrayList("filter_orders_coupons_extra_data");
        // A bundle without the list yields an empty list, which clears the coupons in both steps
        // instead of throwing.
        List list = parcelableArrayList == null ? CollectionsKt.emptyList() : CollectionsKt.toList(parcelableArrayList);
        FilterOrdersViewModel viewModel = this.fragment.getViewModel();
        viewModel.getClass();
        viewModel.updateState(new SetCouponItemsAction(list));
        com.ecwid.android.data.orders.objects.FilterOrdersSettings s = viewModel.getState();
        // Every argument except the tenth, the coupons, is read back from the state, so only the
        // coupons change.
        viewModel.updateSettings(s.getCreateOrderDate(), s.getPaymentStatuses(), s.getFulfillmentStatuses(), s.getFulfillmentTypes(), s.getDeliveryDate(), s.getShippingMethodNames(), s.getCarrierFields(), s.getWithoutTrackingNumber(), s.getPaymentMethodNames(), list, s.getHasDiscount(), s.getHasTips(), s.getHasCustomerComments(), s.getHasStaffNote());
    }
}
