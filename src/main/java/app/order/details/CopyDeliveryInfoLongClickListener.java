/*
 * Copies the total weight of the order's items, formatted by OrderFormatter, on long press. The
 * toast follows only when a weight string was produced.
 */
package app.order.details;

import android.view.View;

import app.core2.ClipboardUtils;
import app.delivery.OrderFormatter;
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;
import orderevents.OrderDetails;
import ui.orderdetails.OrderDetailsPresenter;

public final class CopyDeliveryInfoLongClickListener implements View.OnLongClickListener {
    public final OrderDetailsFragment fragment;

    public CopyDeliveryInfoLongClickListener(OrderDetailsFragment orderDetailsFragment) {
        this.fragment = orderDetailsFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        OrderDetailsFragment orderDetailsFragment = this.fragment;
        OrderDetailsPresenter presenter = orderDetailsFragment.getPresenter();
        OrderDetails orderDetails = presenter.order;
        boolean copied = false;
        // Only the details' item weight is read, not the order itself, so presenter.order is the
        // only value that must be present.
        if (orderDetails != null) {
            OrderFormatter orderFormatter = OrderFormatter.INSTANCE;
            String formatWeight = OrderFormatter.INSTANCE.formatWeight(orderDetails.getItemsWeight());
            // A null weight string skips the copy and the toast below.
            if (formatWeight != null) {
                ClipboardUtils.copyToClipboard("info", formatWeight);
                copied = true;
            }
        }
        // When the presenter holds no view, the clipboard still keeps the copied weight but no
        // toast is shown.
        OrderDetailsView orderDetailsView = presenter.view;
        if (copied && orderDetailsView != null) {
            orderDetailsView.showCopiedToast();
        }
        return true;
    }
}
