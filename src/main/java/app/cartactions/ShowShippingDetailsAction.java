/*
 * On long click, passes the cart's shipping contact, or null when absent, to the contact sender's
 * sendContactEvent. This is the same call the cart-level person info action makes, reached from
 * the shipping section.
 */
package app.cartactions;

import app.cart.abandoned.AbandonedCartDetailsPresenter;
import app.cardwidget.LongClickListener;

import com.ecwid.android.data.orders.objects.PersonInfo;

public final class ShowShippingDetailsAction implements LongClickListener {
    public final AbandonedCartDetailsPresenter.ShippingActions parent;

    public ShowShippingDetailsAction(AbandonedCartDetailsPresenter.ShippingActions shippingActions) {
        this.parent = shippingActions;
    }

    @Override
    public void onLongClick() {
        AbandonedCartDetailsPresenter presenter = this.parent.presenter;
        PersonInfo personInfo = presenter.cartDetailsHolder.shippingInfo;
        presenter.contactSender.sendContactEvent(personInfo);
    }
}
