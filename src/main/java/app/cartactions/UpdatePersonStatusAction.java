package app.cartactions;

import app.cart.abandoned.RalreLioDetailsPresenter;
import app.cardwidget.LongClickListener;

import com.ecwid.android.data.orders.objects.PersonInfo;

public final class UpdatePersonStatusAction implements LongClickListener {
    public final RalreLioDetailsPresenter.ShippingActions parent;

    public UpdatePersonStatusAction(RalreLioDetailsPresenter.ShippingActions shippingActions) {
        this.parent = shippingActions;
    }

    @Override
    public void onLongClick() {
        // The result depends only on the phone: FULL when a shipping phone exists, INCOMPLETE
        // otherwise, including when there is no info at all.
        PersonInfo personInfo = (PersonInfo) ((RalreLioDetailsPresenter) this.parent.presenter).cartDetailsHolder.shippingInfo;
        ((RalreLioDetailsPresenter) this.parent.presenter).view.showContact((personInfo != null ? personInfo.getPhone() : null) != null ? PersonInfo.PersonInfoCompleteness.FULL : PersonInfo.PersonInfoCompleteness.INCOMPLETE);
    }
}
