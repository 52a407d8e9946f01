/*
 * On long click, passes the cart's billing contact to the contact sender's sendContactEvent. The
 * billing info goes through as is, including null when it is absent.
 */
package app.cartactions;

import app.cart.abandoned.AbandonedCartDetailsPresenter;
import app.cardwidget.LongClickListener;

import com.ecwid.android.data.orders.objects.PersonInfo;

public final class ShowBillingDetailsAction implements LongClickListener {
    public final AbandonedCartDetailsPresenter.CartActions parent;

    public ShowBillingDetailsAction(AbandonedCartDetailsPresenter.CartActions cartActions) {
        this.parent = cartActions;
    }

    @Override
    public void onLongClick() {
        AbandonedCartDetailsPresenter presenter = this.parent.presenter;
        PersonInfo personInfo = presenter.cartDetailsHolder.billingInfo;
        presenter.contactSender.sendContactEvent(personInfo);
    }
}
