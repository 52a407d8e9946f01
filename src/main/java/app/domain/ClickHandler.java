/*
 * Routes a view click to one of two owners, chosen by kind. Kind 0 focuses a customer contact
 * input field and opens the keyboard for it. Any other value notifies the coupon view's share
 * listener, if one is set.
 */
package app.domain;

import android.view.View;

import app.couponslist.CouponShareActionListener;
import keyboard.KeyboardUtils;

import com.ecwid.android.melmevel.couponslist.view.DiscountCouponView;
import com.ecwid.android.features.customers.editor.impl.CustomerContactInputView;

public final class ClickHandler implements View.OnClickListener {

    public final Object owner;
    /**
     * Selects the branch in onClick and must match the runtime type of owner, or the cast there
     * throws ClassCastException.
     */
    public final int kind;

    public ClickHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                CustomerContactInputView customerContactInputView = (CustomerContactInputView) owner;
                customerContactInputView.editText.requestFocus();
                KeyboardUtils.showKeyboard(customerContactInputView.editText);
                break;
            default:
                DiscountCouponView.ClickHandlers clickHandlers = (DiscountCouponView.ClickHandlers) owner;
                CouponShareActionListener couponShareActionListener = clickHandlers.contentHandler;
                // The listener may be absent, and then the click does nothing.
                if (couponShareActionListener != null) {
                    couponShareActionListener.onLongClick();
                }
                break;
        }
    }
}
