/*
 * Click listener that dispatches on its action index. Action 0 invokes the target as a no-argument
 * Kotlin function. Any other value treats the target as an OrderPostalView and forwards the click
 * to its billing-address long-click handler, if one is set.
 */
package com.ecwid.android.general.base.views;

import android.view.View;

import com.ecwid.android.orders.view.OrderPostalView;

import app.cardwidget.LongClickListener;

import kotlin.jvm.functions.Function0;

public final class ClickActionListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public ClickActionListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    public final void onClick(View view) {
        switch (action) {
            case 0:
                Object obj = target;
                ((Function0) obj).invoke();
                return;
            default:
                Object obj2 = target;
                LongClickListener longClickListener = ((OrderPostalView) obj2).billingHandlers.billingAddressLongClick;
                // With no handler set, the click does nothing.
                if (longClickListener != null) {
                    longClickListener.onLongClick();
                    return;
                }
                return;
        }
    }
}
