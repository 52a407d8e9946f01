/*
 * Handles a date-related click on one of three targets chosen by kind. On product details it shows
 * a loading state, either full or price-only depending on a feature flag. On the fast filters item
 * it runs the shipped callback. On the order editor it opens a date picker set to the order's
 * pickup date and hands the chosen date to a pickup date listener.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;

import com.ecwid.android.features.order.editor.view.OrderEditorFragment;
import com.ecwid.android.orders.list.view.OrderFastFiltersItemView;

import featureflags.FeatureFlags;
import ordereditor.PickupDateSetListener;
import order.editor.OrderEditorState;
import order.editor.ShippingData;
import app.productdetails.presenter.ProductDetailsPresenter;
import app.timezone.TimeZoneHolder;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductDetailsDateClickListener implements View.OnClickListener {
    // 0: product details fragment, 1: fast filters item view, otherwise order editor fragment
    public final int kind;
    public final Object target;

    public ProductDetailsDateClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        int i = this.kind;
        if (i == 0) {
            ProductDetailsPresenter presenter = ((ProductDetailsFragment) target).presenter;
            // With the e-goods flag on, the whole view shows loading; with it off, only the price
            // does. Either way nothing happens without a view.
            if (FeatureFlags.INSTANCE.getEGoods().get()) {
                ProductDetailsView view = presenter.getMvpView();
                if (view != null) {
                    view.showLoading();
                }
            } else {
                ProductDetailsView view = presenter.getMvpView();
                if (view != null) {
                    view.showPriceLoading();
                }
            }
        } else if (i != 1) {
            OrderEditorFragment.Placeholder placeholder = ((OrderEditorFragment) target).placeholder;
            OrderEditorState state = placeholder.this$0.currentState;
            ShippingData shippingData;
            Date pickupDate;
            // If there is no state, no shipping data or no pickup date, the date falls back to the
            // current moment, so the picker has a date to start from.
            if (state == null || (shippingData = state.getShippingData()) == null || (pickupDate = shippingData.getPickupDateTime()) == null) {
                pickupDate = new Date();
            }

            Context context = placeholder.this$0.getContext();
            // Without a context no dialog can be built, so the click ends here.
            if (context != null) {

                // The calendar uses the time zone from the holder, not the device default, so the
                // picker shows the pickup day in that zone. Calendar.MONTH counts from 0, as
                // DatePickerDialog expects, so a pickup on 5 March gives the year, 2 and 5.
                Calendar calendar = Calendar.getInstance(TimeZoneHolder.Holder.INSTANCE.timeZoneProvider.getTimeZone());
                calendar.setTime(pickupDate);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(context, new PickupDateSetListener(placeholder), year, month, dayOfMonth).show();
            }
        } else {
            Function0<?> onShippedClick = ((OrderFastFiltersItemView) target).getOnShippedClick();
            if (onShippedClick != null) {
                onShippedClick.invoke();
            }
        }
    }
}
