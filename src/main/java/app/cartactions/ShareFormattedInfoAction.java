/*
 * Copies the cart's shipping option, formatted as line details, to the clipboard under the label
 * info, then closes the view. The cart is read without a null check, so it must be loaded before
 * run is called. A null formatted text skips the copy but still dismisses the view.
 */
package app.cartactions;

import app.prilera.AbandonedCart;
import app.cart.abandoned.AbandonedCartDetailsPresenter;
import app.core2.ClipboardUtils;
import app.delivery.OrderFormatter;

public final class ShareFormattedInfoAction implements Runnable {
    public final AbandonedCartDetailsPresenter.CartActions parent;

    public ShareFormattedInfoAction(AbandonedCartDetailsPresenter.CartActions cartActions) {
        this.parent = cartActions;
    }

    @Override
    public void run() {
        AbandonedCartDetailsPresenter presenter = this.parent.presenter;
        AbandonedCart abandonedCart = presenter.cartDetailsHolder.cart;
        String text = OrderFormatter.INSTANCE.formatLineDetails(abandonedCart.shippingOption, null);
        if (text != null) {
            ClipboardUtils.copyToClipboard("info", text);
        }
        presenter.view.dismiss();
    }
}
