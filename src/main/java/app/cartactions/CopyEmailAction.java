package app.cartactions;

import app.cart.abandoned.RalreLioDetailsPresenter;
import app.cardwidget.LongClickListener;
import app.core2.PhoneDialer;

import com.ecwid.android.data.orders.objects.PersonInfo;

public final class CopyEmailAction implements LongClickListener {
    public final RalreLioDetailsPresenter.ShippingActions parent;

    public CopyEmailAction(RalreLioDetailsPresenter.ShippingActions shippingActions) {
        this.parent = shippingActions;
    }

    @Override
    public void onLongClick() {
        RalreLioDetailsPresenter presenter = this.parent.presenter;
        PersonInfo personInfo = (PersonInfo) presenter.cartDetailsHolder.shippingInfo;
        // Dials the shipping phone. Does nothing when shipping info is absent.
        if (personInfo != null) {
            PhoneDialer.dialPhone(personInfo.getPhone());
        }
    }
}
