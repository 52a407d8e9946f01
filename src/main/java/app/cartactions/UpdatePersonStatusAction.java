/*
 * On long click, rates the shipping contact FULL when a phone number is present and INCOMPLETE
 * otherwise, and passes that rating to the view's showContact. Missing shipping info gives
 * INCOMPLETE. Only null is tested, so an empty phone string counts as FULL.
 */
package app.cartactions;

import app.cart.abandoned.AbandonedCartDetailsPresenter;
import app.cardwidget.LongClickListener;

import com.ecwid.android.data.orders.objects.PersonInfo;

public final class UpdatePersonStatusAction implements LongClickListener {
    public final AbandonedCartDetailsPresenter.ShippingActions parent;

    public UpdatePersonStatusAction(AbandonedCartDetailsPresenter.ShippingActions shippingActions) {
        this.parent = shippingActions;
    }

    @Override
    public void onLongClick() {
        PersonInfo personInfo = this.parent.presenter.cartDetailsHolder.shippingInfo;
        this.parent.presenter.view.showContact((personInfo != null ? personInfo.getPhone() : null) != null ? PersonInfo.PersonInfoCompleteness.FULL : PersonInfo.PersonInfoCompleteness.INCOMPLETE);
    }
}
