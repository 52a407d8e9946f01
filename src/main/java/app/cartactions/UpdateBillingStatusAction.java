/*
 * On long click, rates the billing customer FULL when a phone number is present and INCOMPLETE
 * otherwise, and passes that rating to the view's showCustomer. Missing billing info counts as
 * having no phone and gives INCOMPLETE. Only null is tested, so an empty phone string still counts
 * as FULL.
 */
package app.cartactions;

import app.cart.abandoned.AbandonedCartDetailsPresenter;
import app.cardwidget.LongClickListener;

import com.ecwid.android.data.orders.objects.PersonInfo;

public final class UpdateBillingStatusAction implements LongClickListener {
    public final AbandonedCartDetailsPresenter.BillingActions parent;

    public UpdateBillingStatusAction(AbandonedCartDetailsPresenter.BillingActions billingActions) {
        this.parent = billingActions;
    }

    @Override
    public void onLongClick() {
        PersonInfo personInfo = this.parent.presenter.cartDetailsHolder.billingInfo;
        this.parent.presenter.view.showCustomer((personInfo != null ? personInfo.getPhone() : null) != null ? PersonInfo.PersonInfoCompleteness.FULL : PersonInfo.PersonInfoCompleteness.INCOMPLETE);
    }
}
