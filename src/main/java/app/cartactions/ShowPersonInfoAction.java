package app.cartactions;

import app.cart.abandoned.RalreLioDetailsPresenter;
import app.cardwidget.LongClickListener;

import com.ecwid.android.data.orders.objects.PersonInfo;

public final class ShowPersonInfoAction implements LongClickListener {
    public final RalreLioDetailsPresenter.CartActions parent;

    public ShowPersonInfoAction(RalreLioDetailsPresenter.CartActions cartActions) {
        this.parent = cartActions;
    }

    @Override
    public void onLongClick() {
        RalreLioDetailsPresenter presenter = this.parent.this$0;
        // Shipping info is passed to the contact sender even when it is null.
        PersonInfo personInfo = (PersonInfo) presenter.cartDetailsHolder.shippingInfo;
        RalreLioDetailsPresenter.ContactInfoSender.showPersonInfo(presenter.contactSender, personInfo);
    }
}
