/*
 * On a tap, tells the presenter that the private note action was clicked.
 */
package app.order.details;

import android.view.View;

import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;

public final class OrderActionClickListener implements View.OnClickListener {
    public final OrderDetailsFragment fragment;

    public OrderActionClickListener(OrderDetailsFragment orderDetailsFragment) {
        this.fragment = orderDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        OrderDetailsFragment orderDetailsFragment = this.fragment;
        orderDetailsFragment.getPresenter().onPrivateNoteClicked();
    }
}
