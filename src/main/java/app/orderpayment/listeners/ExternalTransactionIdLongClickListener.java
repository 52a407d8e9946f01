/*
 * Long-click handler for the external transaction id row: it reads the row's value and, if there
 * is one, passes it to a ShowMessageRefB created over the fragment's view model.
 */
package app.orderpayment.listeners;

import android.view.View;

import com.ecwid.android.features.order.payment.info.OrderPaymentInfoFragment;
import com.ecwid.android.general.base.views.OneLineView;

public final class ExternalTransactionIdLongClickListener implements View.OnLongClickListener {

    public final OrderPaymentInfoFragment paymentInfoFragment;

    public ExternalTransactionIdLongClickListener(OrderPaymentInfoFragment paymentInfoFragment) {
        this.paymentInfoFragment = paymentInfoFragment;
    }

    @Override
    public final boolean onLongClick(View it) {
        OrderPaymentInfoFragment fragment = this.paymentInfoFragment;
        OneLineView externalTransactionIdView = fragment.externalTransactionIdView;
        final ShowMessageRefB refB = new ShowMessageRefB(fragment.getViewModel());

        // A null value skips invoke. True is returned either way, so the long press always counts
        // as consumed.
        String v = externalTransactionIdView.getValue();
        if (v != null) {
            refB.invoke(v);
        }
        return true;
    }
}
