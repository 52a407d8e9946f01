package app.cartactions;

import app.cart.abandoned.RalreLioDetailsPresenter;
import app.cardwidget.LongClickListener;

import com.ecwid.android.data.orders.objects.PersonInfo;

public final class UpdateBillingStatusAction implements LongClickListener {
    public final RalreLioDetailsPresenter.BillingActions parent;

    public UpdateBillingStatusAction(RalreLioDetailsPresenter.BillingActions billingActions) {
        this.parent = billingActions;
    }

    @Override
    public void onLongClick() {
        // FULL when a billing phone exists, INCOMPLETE otherwise, including when there is no
        // billing info.
        PersonInfo personInfo = (PersonInfo) ((RalreLioDetailsPresenter) this.parent.presenter).cartDetailsHolder.billingInfo;
        ((RalreLioDetailsPresenter) this.parent.presenter).view.showCustomer((personInfo != null ? personInfo.getPhone() : null) != null ? PersonInfo.PersonInfoCompleteness.FULL : PersonInfo.PersonInfoCompleteness.INCOMPLETE);
    }
}
