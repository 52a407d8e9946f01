package app.cartactions;

import app.cart.abandoned.RalreLioDetailsPresenter;
import app.cardwidget.LongClickListener;

import com.ecwid.android.data.orders.objects.PersonInfo;

public final class ShowBillingDetailsAction implements LongClickListener {
    public final RalreLioDetailsPresenter.CartActions parent;

    public ShowBillingDetailsAction(RalreLioDetailsPresenter.CartActions cartActions) {
        this.parent = cartActions;
    }

    @Override
    public void onLongClick() {
        RalreLioDetailsPresenter presenter = this.parent.presenter;
        // Billing info is passed to the contact sender even when it is null.
        PersonInfo personInfo = (PersonInfo) presenter.cartDetailsHolder.billingInfo;
        presenter.contactSender.sendContactEvent(personInfo);
    }
}
