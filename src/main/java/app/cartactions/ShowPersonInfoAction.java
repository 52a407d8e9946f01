/*
 * Although held by the cart actions, this action reads the shipping contact, not billing, and
 * passes it to the contact sender's sendContactEvent on long click. Null is passed when it is
 * absent.
 */
package app.cartactions;

import app.cart.abandoned.AbandonedCartDetailsPresenter;
import app.cardwidget.LongClickListener;

import com.ecwid.android.data.orders.objects.PersonInfo;

public final class ShowPersonInfoAction implements LongClickListener {
    public final AbandonedCartDetailsPresenter.CartActions parent;

    public ShowPersonInfoAction(AbandonedCartDetailsPresenter.CartActions cartActions) {
        this.parent = cartActions;
    }

    @Override
    public void onLongClick() {
        AbandonedCartDetailsPresenter presenter = this.parent.presenter;
        PersonInfo personInfo = presenter.cartDetailsHolder.shippingInfo;
        presenter.contactSender.sendContactEvent(personInfo);
    }
}
