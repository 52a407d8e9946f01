/*
 * Long-click handler for the billing address: it reads the address text from the fragment's
 * billingAddressView and passes it to a ShowMessageRefC built over the fragment's view model.
 */
package app.orderpayment.listeners;

import android.view.View;

import com.ecwid.android.features.order.payment.info.OrderPaymentInfoFragment;
import com.ecwid.android.ui.widgets.OrderAddressView;

public final class BillingInfoLongClickListener implements View.OnLongClickListener {
    public final OrderPaymentInfoFragment paymentInfoFragment;

    public BillingInfoLongClickListener(OrderPaymentInfoFragment paymentInfoFragment) {
        this.paymentInfoFragment = paymentInfoFragment;
    }

    @Override
    public final boolean onLongClick(View it) {
        OrderPaymentInfoFragment fragment = this.paymentInfoFragment;
        final ShowMessageRefC refC = new ShowMessageRefC(fragment.getViewModel());

        OrderAddressView billingAddressView = fragment.billingAddressView;
        if (billingAddressView == null)
            billingAddressView = null;

        // billingAddressView must be non-null at this point. A null address text simply skips the
        // invoke call.
        String addt = billingAddressView.getAddressText();
        if (addt != null)
            refC.invoke(addt);

        // Returning true marks the long press as handled, so Android does not also deliver a
        // normal click.
        return true;
    }
}
