/*
 * Copies the abandoned cart's shipping contact to the clipboard under the label contact on long
 * click, formatted as address text. The view stays open afterwards.
 */
package app.cartactions;

import app.taldalin.OrderSummaryFormatter;
import app.cardwidget.LongClickListener;
import app.cart.abandoned.AbandonedCartDetailsPresenter;
import app.core2.ClipboardUtils;

import com.ecwid.android.data.orders.objects.PersonInfo;

public final class CopyPersonInfoAction implements LongClickListener {
    public final AbandonedCartDetailsPresenter.ShippingActions parent;

    public CopyPersonInfoAction(AbandonedCartDetailsPresenter.ShippingActions shippingActions) {
        this.parent = shippingActions;
    }

    @Override
    public void onLongClick() {
        AbandonedCartDetailsPresenter presenter = this.parent.presenter;
        PersonInfo personInfo = presenter.cartDetailsHolder.shippingInfo;
        String text = OrderSummaryFormatter.AddressText.INSTANCE.format(personInfo);
        // A null result from the formatter, for example when there is no shipping info, skips the
        // copy rather than putting null on the clipboard.
        if (text != null) {
            ClipboardUtils.copyToClipboard("contact", text);
        }
    }
}
