/*
 * Handles a time-related click on one of three targets chosen by kind. On product details it opens
 * the promote dialog for the shown product. On the order editor it opens a 24-hour time picker at
 * the order's pickup time and hands the chosen time to a pickup time listener. On the fast filters
 * item it runs the for-pickup callback when one is set.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.app.TimePickerDialog;
import android.view.View;

import com.ecwid.android.features.order.editor.view.OrderEditorFragment;
import com.ecwid.android.orders.list.view.OrderFastFiltersItemView;

import ordereditor.PickupTimeSetListener;
import order.editor.OrderEditorState;
import order.editor.ShippingData;
import app.productdetails.presenter.ProductDetailsPresenter;
import navigation.Navigator;
import app.screens.ProductPromoteDialogScreen;
import app.timezone.TimeZoneHolder;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductDetailsTimeClickListener implements View.OnClickListener {
    // 0: product details fragment, 1: fast filters item view, otherwise order editor fragment
    public final int kind;
    public final Object target;

    public ProductDetailsTimeClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        if (kind == 0) {
            ProductDetailsPresenter presenter = ((ProductDetailsFragment) this.target).presenter;
            ProductDetailsView view = presenter.getMvpView();
            if (view != null) {
                long productId = view.getProductId();
                // This screen is opened with Navigator.open rather than the modal navigator.
                Navigator.open(new ProductPromoteDialogScreen(productId));
            }
        } else if (kind != 1) {
            OrderEditorFragment.Placeholder placeholder = ((OrderEditorFragment) this.target).placeholder;
            OrderEditorState state = placeholder.this$0.currentState;
            ShippingData shippingData;
            Date pickupDate;
            // If there is no state, no shipping data or no pickup date, the picker starts at the
            // current moment.
            if (state == null || (shippingData = state.getShippingData()) == null || (pickupDate = shippingData.getPickupDateTime()) == null) {
                pickupDate = new Date();
            }
            // Fields are read in the holder's time zone. A pickup at 14:30 there gives hour 14 and
            // minute 30, and the true argument asks the dialog for a 24-hour clock.
            Calendar calendar = Calendar.getInstance(TimeZoneHolder.Holder.INSTANCE.timeZoneProvider.getTimeZone());
            calendar.setTime(pickupDate);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int min = calendar.get(Calendar.MINUTE);
            new TimePickerDialog(placeholder.this$0.getContext(), new PickupTimeSetListener(placeholder), hour, min, true).show();
        } else {
            Function0<?> onForPickupClick = ((OrderFastFiltersItemView) this.target).getOnForPickupClick();
            if (onForPickupClick != null) {
                onForPickupClick.invoke();
            }
        }
    }
}
