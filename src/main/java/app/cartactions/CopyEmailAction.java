/*
 * A long-click action in the shipping section that passes the cart's shipping phone to the dialer;
 * nothing is copied to the clipboard. The phone is passed exactly as PersonInfo returns it, even
 * when it is null.
 */
package app.cartactions;

import app.cart.abandoned.AbandonedCartDetailsPresenter;
import app.cardwidget.LongClickListener;
import app.core2.PhoneDialer;

import com.ecwid.android.data.orders.objects.PersonInfo;

public final class CopyEmailAction implements LongClickListener {
    public final AbandonedCartDetailsPresenter.ShippingActions parent;

    public CopyEmailAction(AbandonedCartDetailsPresenter.ShippingActions shippingActions) {
        this.parent = shippingActions;
    }

    @Override
    public void onLongClick() {
        AbandonedCartDetailsPresenter presenter = this.parent.presenter;
        PersonInfo personInfo = presenter.cartDetailsHolder.shippingInfo;
        // Dials the shipping phone. Does nothing when shipping info is absent.
        if (personInfo != null) {
            PhoneDialer.dialPhone(personInfo.getPhone());
        }
    }
}
