/*
 * Click handler shared by two fragments, with kind choosing which one it serves. A nonzero kind
 * casts the fragment to CategoryCreationFragment and forwards a description click to its view
 * model. Zero treats it as OrderPaymentInfoFragment and starts the refund action through its
 * presenter.
 */
package app.orderpayment.listeners;

import android.view.View;

import app.analytics.Analytics2;

import com.ecwid.android.categories.creation.view.CategoryCreationFragment;
import com.ecwid.android.features.order.payment.info.OrderPaymentInfoFragment;
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate;

import kotlin.Pair;

public final class ActionClickListener implements View.OnClickListener {

    public final BaseViewBindingFragmentTemplate fragment;
    public final int kind;

    public ActionClickListener(BaseViewBindingFragmentTemplate fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The fragment type must match kind, because each branch casts without checking and a
        // mismatch throws ClassCastException.
        int kind = this.kind;
        if (kind != 0) {
            CategoryCreationFragment.Companion companion = CategoryCreationFragment.Companion;
            ((CategoryCreationFragment) fragment).getViewModel().onDescriptionClick();
            return;
        }

        OrderPaymentInfoPresenter presenter = ((OrderPaymentInfoFragment) fragment).getViewModel();
        OrderPaymentInfoState state = presenter.state;
        String orderId = state.getOrderId();
        // Nothing happens until the state has an order id. Otherwise the state is first replaced
        // by a copy with its last flag set to true. Then the repository's showMessage is called
        // with the order id, and refund_order_tapped is tracked with no parameters.
        if (orderId != null) {
            state = state.copy(state.getOrderId(), state.getOrder(), state.getBillingAddressLocation(), state.getRefundButtonAvailable(), true);
            presenter.state = state;
            presenter.paymentRepository.showMessage(orderId);
            Pair[] pairs = new Pair[0];
            presenter.analytics.getClass();
            Analytics2.trackGlobalEvent("refund_order_tapped", pairs);
        }
    }
}
