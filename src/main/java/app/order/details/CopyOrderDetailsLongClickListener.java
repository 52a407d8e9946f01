/*
 * Copies two lines for the loaded order on long press: its order id and its creation date-time
 * from the shared date formatter. The copied toast is shown once they are on the clipboard.
 */
package app.order.details;

import android.view.View;

import app.core2.ClipboardUtils;
import app.format.FormatterRegistry;
import app.orders4.OrdersModel;
import com.ecwid.android.data.orders.objects.Order;
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;
import orderevents.OrderDetails;
import ui.orderdetails.OrderDetailsPresenter;

import kotlin.collections.CollectionsKt;

public final class CopyOrderDetailsLongClickListener implements View.OnLongClickListener {
    public final OrderDetailsFragment fragment;

    public CopyOrderDetailsLongClickListener(OrderDetailsFragment orderDetailsFragment) {
        this.fragment = orderDetailsFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        OrderDetailsFragment orderDetailsFragment = this.fragment;
        OrderDetailsPresenter presenter = orderDetailsFragment.getPresenter();
        OrderDetails orderDetails = presenter.order;
        boolean copied = false;
        if (orderDetails != null) {
            Order copyOrderDetails = orderDetails.getOrder();
            // Both the details and the order must be present; otherwise the handler returns with
            // nothing copied.
            if (copyOrderDetails != null) {
                // Because the store is touched here, a null store throws only after an order was
                // found.
                OrdersModel.orderDetailsStore.getClass();
                // listOf keeps the id first and the date second; joinToString with a newline
                // separator and limit -1 joins them without truncation, giving the id, a newline,
                // then the date.
                ClipboardUtils.copyToClipboard("info", CollectionsKt.joinToString(CollectionsKt.listOf(copyOrderDetails.orderId, FormatterRegistry.orderDateFormatter.formatOrderDateTime(copyOrderDetails.createDate)), "\n", "", "", -1, "...", null));
                copied = true;
            }
        }
        // The toast appears only when something was copied.
        OrderDetailsView orderDetailsView = presenter.view;
        if (copied && orderDetailsView != null) {
            orderDetailsView.showCopiedToast();
        }
        return true;
    }
}
