/*
 * Long-click handler for the payment method row: it passes the row's current value to a
 * ShowMessageRefA that wraps the fragment's view model.
 */
package app.orderpayment.listeners;

import android.view.View;

import com.ecwid.android.features.order.payment.info.OrderPaymentInfoFragment;
import com.ecwid.android.general.base.views.OneLineView;

public final class PaymentMethodLongClickListener implements View.OnLongClickListener {

    public final OrderPaymentInfoFragment paymentInfoFragment;

    public PaymentMethodLongClickListener(OrderPaymentInfoFragment paymentInfoFragment) {
        this.paymentInfoFragment = paymentInfoFragment;
    }

    @Override
    public final boolean onLongClick(View it) {
        OrderPaymentInfoFragment fragment = this.paymentInfoFragment;
        OneLineView paymentMethodView = fragment.paymentMethodView;
        ShowMessageRefA refA = new ShowMessageRefA(fragment.getViewModel());

        // paymentMethodView is used directly, so it must already be set. A null value is ignored,
        // but the long press is still consumed.
        String value = paymentMethodView.getValue();
        if (value != null) {
            refA.invoke(value);
        }
        return true;
    }
}
