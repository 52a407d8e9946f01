/*
 * Copies the loaded order's customer comment to the clipboard on long press and confirms with a
 * toast through the presenter's view.
 */
package app.order.details;

import android.view.View;

import app.core2.ClipboardUtils;
import app.orders4.OrdersModel;
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;
import orderevents.OrderDetails;
import ui.orderdetails.OrderDetailsPresenter;

public final class CopyCommentLongClickListener implements View.OnLongClickListener {
    public final OrderDetailsFragment fragment;

    public CopyCommentLongClickListener(OrderDetailsFragment orderDetailsFragment) {
        this.fragment = orderDetailsFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        OrderDetailsFragment orderDetailsFragment = this.fragment;
        OrderDetailsPresenter presenter = orderDetailsFragment.getPresenter();
        OrderDetails orderDetails = presenter.order;
        boolean copied = false;
        if (orderDetails != null) {
            // The details store is touched first; a null store throws before the comment is read.
            OrdersModel.orderDetailsStore.getClass();
            // orderDetails.getOrder() is used without a check, so it must be non-null once the details
            // are loaded.
            String str = orderDetails.getOrder().getOrderComments();
            // An empty comment is not null, so it is still copied and still followed by the toast.
            if (str != null) {
                // "info" is only the clip label; the comment text itself becomes the clip content.
                ClipboardUtils.copyToClipboard("info", str);
                copied = true;
            }
        }
        // The toast is shown only when the note was copied.
        OrderDetailsView orderDetailsView = presenter.view;
        if (copied && orderDetailsView != null) {
            orderDetailsView.showCopiedToast();
        }
        return true;
    }
}
