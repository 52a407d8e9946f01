/*
 * On long click, asks the view behind the contact sender to compose an email to the cart's
 * shipping contact, passing name, phone and email together. Nothing happens when the cart has no
 * shipping info. Null fields inside it are passed through unchanged.
 */
package app.cartactions;

import app.cart.abandoned.AbandonedCartDetailsPresenter;
import app.cardwidget.LongClickListener;

import com.ecwid.android.data.orders.objects.PersonInfo;

public final class EditPersonInfoAction implements LongClickListener {
    public final AbandonedCartDetailsPresenter.ShippingActions parent;

    public EditPersonInfoAction(AbandonedCartDetailsPresenter.ShippingActions shippingActions) {
        this.parent = shippingActions;
    }

    @Override
    public void onLongClick() {
        AbandonedCartDetailsPresenter presenter = this.parent.presenter;
        PersonInfo personInfo = presenter.cartDetailsHolder.shippingInfo;
        if (personInfo != null) {
            presenter.contactSender.presenter.view.sendEmail(personInfo.getName(), personInfo.getPhone(), personInfo.getEmail());
        }
    }
}
