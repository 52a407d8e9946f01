package clicks;

import app.prilera.AbandonedCart;
import app.cardwidget.LongClickListener;
import app.cart.abandoned.AbandonedCartDetailsPresenter;
import app.core2.ClipboardUtils;
import app.taldalin.OrderSummaryFormatter;

/** Long press on the abandoned cart's customer phone: copies the phone the view shows, then closes the view. */
public final class CustomerPhoneLongClick implements LongClickListener {
    public final AbandonedCartDetailsPresenter.Owner owner;

    public CustomerPhoneLongClick(AbandonedCartDetailsPresenter.Owner owner) {
        this.owner = owner;
    }

    @Override
    public final void onLongClick() {
        AbandonedCartDetailsPresenter presenter = owner.presenter;
        AbandonedCart cart = presenter.cartDetailsHolder.cart;
        // The same phone that the info view shows: the billing person's, else the shipping person's.
        String phone = OrderSummaryFormatter.firstNonBlankEmail(cart.billingPerson, cart.shippingPerson);
        if (phone != null) {
            ClipboardUtils.copyToClipboard("info", phone);
        }
        presenter.view.dismiss();
    }
}
