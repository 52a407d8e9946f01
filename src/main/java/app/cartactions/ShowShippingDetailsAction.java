package app.cartactions;

import app.cart.abandoned.RalreLioDetailsPresenter;
import app.cardwidget.LongClickListener;

import com.ecwid.android.data.orders.objects.PersonInfo;

public final class ShowShippingDetailsAction implements LongClickListener {
    public final RalreLioDetailsPresenter.ShippingActions parent;

    public ShowShippingDetailsAction(RalreLioDetailsPresenter.ShippingActions shippingActions) {
        this.parent = shippingActions;
    }

    @Override
    public void onLongClick() {
        RalreLioDetailsPresenter presenter = this.parent.presenter;
        // Shipping info is passed to the contact sender even when it is null, and the view stays
        // open.
        PersonInfo personInfo = (PersonInfo) presenter.cartDetailsHolder.shippingInfo;
        presenter.contactSender.sendContactEvent(personInfo);
    }
}
