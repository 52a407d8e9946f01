/*
 * On a long click, copies the current abandoned cart's email to the clipboard under the label
 * "info" when it is set, then dismisses the presenter's view in both cases.
 */
package app.cartactions;

import app.prilera.AbandonedCart;
import app.cardwidget.LongClickListener;
import app.cart.abandoned.AbandonedCartDetailsPresenter;
import app.core2.ClipboardUtils;

public final class ErrorInfoCallback implements LongClickListener {
    public final AbandonedCartDetailsPresenter.Owner owner;

    public ErrorInfoCallback(AbandonedCartDetailsPresenter.Owner owner) {
        this.owner = owner;
    }

    @Override
    public final void onLongClick() {
        AbandonedCartDetailsPresenter pres = owner.presenter;
        // The holder's cart is cast to AbandonedCart, so any other type stored there throws
        // ClassCastException.
        AbandonedCart cart = (AbandonedCart) pres.cartDetailsHolder.cart;
        
        String info = cart.email;
        if (info != null) {
            ClipboardUtils.copyToClipboard("info", info);
        }
        
        pres.view.dismiss();
    }
}
