/*
 * Receives a custom date range from a fragment result and checks it in the matching date chip
 * group of the orders filter screen. The bundle's date type picks the group. The first mode
 * updates the order creation date chips, the second updates the delivery date chips, and any other
 * mode is ignored.
 */
package app.orders.filter;

import android.os.Bundle;

import com.ecwid.android.data.orders.objects.FilterDate;
import com.ecwid.android.data.orders.objects.OrdersDateFilter;
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment;
import com.ecwid.android.ui.orders.filterorders.view.FilterDateChipViewGroup;

import java.util.Date;

public final class FilterDateResultListener implements androidx.fragment.app.FragmentResultListener {
    public final FilterOrdersFragment fragment;

    public FilterDateResultListener(FilterOrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        FilterDateChipViewGroup createOrderDateView2;
        FilterOrdersFragment.Companion companion = FilterOrdersFragment.Companion;
        // A missing date type makes the ordinal call below throw NullPointerException; missing
        // dates are passed on as null.
        FilterOrdersMode filterOrdersMode = (FilterOrdersMode) bundle.get("extra_date_type");
        Date date = (Date) bundle.get("extra_date_from");
        Date date2 = (Date) bundle.get("extra_date_to");
        FilterDate filterDate = new FilterDate(OrdersDateFilter.CUSTOM_RANGE, date, date2);
        int iOrdinal = filterOrdersMode.ordinal();
        FilterOrdersFragment filterOrdersFragment = this.fragment;
        if (iOrdinal == 0) {
            FilterDateChipViewGroup createOrderDateView22 = filterOrdersFragment.getCreateOrderDateView();
            // If the chip group is not available, the result is dropped.
            if (createOrderDateView22 != null) {
                createOrderDateView22.setCheckedDate(filterDate);
                return;
            }
            return;
        }
        if (iOrdinal == 1 && (createOrderDateView2 = filterOrdersFragment.getDeliveryDateView()) != null) {
            createOrderDateView2.setCheckedDate(filterDate);
        }
    }
}
