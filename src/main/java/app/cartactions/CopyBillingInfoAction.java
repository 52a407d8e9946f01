/*
 * Copies the abandoned cart's billing contact to the clipboard under the label contact on long
 * click, formatted as address text. The view is not dismissed afterwards.
 */
package app.cartactions;

import app.taldalin.OrderSummaryFormatter;
import app.cart.abandoned.AbandonedCartDetailsPresenter;
import app.cardwidget.LongClickListener;
import app.core2.ClipboardUtils;

import com.ecwid.android.data.orders.objects.PersonInfo;

public final class CopyBillingInfoAction implements LongClickListener {
    public final AbandonedCartDetailsPresenter.BillingActions parent;

    public CopyBillingInfoAction(AbandonedCartDetailsPresenter.BillingActions billingActions) {
        this.parent = billingActions;
    }

    @Override
    public void onLongClick() {
        AbandonedCartDetailsPresenter presenter = this.parent.presenter;
        PersonInfo personInfo = presenter.cartDetailsHolder.billingInfo;
        String text = OrderSummaryFormatter.AddressText.INSTANCE.format(personInfo);
        // The formatter can return null, for example for missing billing info. In that case no
        // copy is made.
        if (text != null) {
            ClipboardUtils.copyToClipboard("contact", text);
        }
    }
}
