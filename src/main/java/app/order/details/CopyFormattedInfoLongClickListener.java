/*
 * Copies a one-line delivery summary on long press. OrderFormatter combines the order's shipping
 * option with the items' total weight, the result goes to the clipboard under the "info" label,
 * and the copied toast follows.
 */
package app.order.details;

import android.view.View;

import app.core2.ClipboardUtils;
import app.delivery.OrderFormatter;
import app.orders4.OrdersModel;
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;
import orderevents.OrderDetails;
import ui.orderdetails.OrderDetailsPresenter;

public final class CopyFormattedInfoLongClickListener implements View.OnLongClickListener {
    public final OrderDetailsFragment fragment;

    public CopyFormattedInfoLongClickListener(OrderDetailsFragment orderDetailsFragment) {
        this.fragment = orderDetailsFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        OrderDetailsFragment orderDetailsFragment = this.fragment;
        OrderDetailsPresenter presenter = orderDetailsFragment.getPresenter();
        OrderDetails orderDetails = presenter.order;
        boolean copied = false;
        if (orderDetails != null) {
            // A null details store throws here, before any formatting runs.
            OrdersModel.orderDetailsStore.getClass();
            OrderFormatter orderFormatter = OrderFormatter.INSTANCE;
            // orderDetails.getOrder() is used without a check, so it must be set whenever the details
            // are set.
            String formatLineDetails = OrderFormatter.INSTANCE.formatLineDetails(orderDetails.getOrder().shippingOption, orderDetails.getItemsWeight());
            // A null result copies nothing, and the toast below does not appear.
            if (formatLineDetails != null) {
                ClipboardUtils.copyToClipboard("info", formatLineDetails);
                copied = true;
            }
        }
        // Without a view the copy still happens, but nothing confirms it to the user.
        OrderDetailsView orderDetailsView = presenter.view;
        if (copied && orderDetailsView != null) {
            orderDetailsView.showCopiedToast();
        }
        return true;
    }
}
