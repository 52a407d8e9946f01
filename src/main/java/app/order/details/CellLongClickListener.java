/*
 * On a long press of a detail row, passes the row's displayed value to the order details
 * presenter's onCellLongClick handler and consumes the event.
 */
package app.order.details;

import android.view.View;

import app.ordercustomer.ClipboardNoticeFunctionAlt;
import com.ecwid.android.general.base.views.OneLineView;
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;
import ui.orderdetails.OrderDetailsPresenter;

public final class CellLongClickListener implements View.OnLongClickListener {
    public final OrderDetailsFragment fragment;
    public final OneLineView oneLineView;

    public CellLongClickListener(OrderDetailsFragment orderDetailsFragment, OneLineView oneLineView) {
        this.fragment = orderDetailsFragment;
        this.oneLineView = oneLineView;
    }

    @Override
    public final boolean onLongClick(View view) {
        OrderDetailsFragment orderDetailsFragment = this.fragment;
        OneLineView oneLineView = this.oneLineView;
        // The wrapper is bound to the fragment's current presenter and names onCellLongClick,
        // whose descriptor says it takes one String and returns nothing; invoke hands it the row's
        // value as read at press time.
        new ClipboardNoticeFunctionAlt(1, orderDetailsFragment.getPresenter(), OrderDetailsPresenter.class, "onCellLongClick", "onCellLongClick(Ljava/lang/String;)V", 0).invoke(oneLineView.getValue());
        // Returning true marks the long press as consumed.
        return true;
    }
}
