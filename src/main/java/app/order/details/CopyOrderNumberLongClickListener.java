/*
 * Copies the order id held by the fragment itself to the system clipboard on long press and shows
 * the fragment's copied toast.
 */
package app.order.details;

import android.content.ClipData;
import android.view.View;

import com.ecwid.android.data.orders.objects.Order;
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;

public final class CopyOrderNumberLongClickListener implements View.OnLongClickListener {
    public final OrderDetailsFragment fragment;

    public CopyOrderNumberLongClickListener(OrderDetailsFragment orderDetailsFragment) {
        this.fragment = orderDetailsFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        OrderDetailsFragment orderDetailsFragment = this.fragment;
        Order order = orderDetailsFragment.order;
        // The id is used as both label and text. With no order both are null, yet the clip is
        // still set and the toast still shown.
        ClipData newPlainText = ClipData.newPlainText(order != null ? order.orderId : null, order != null ? order.orderId : null);
        orderDetailsFragment.clipboard.setPrimaryClip(newPlainText);
        orderDetailsFragment.showCopiedToast();
        return true;
    }
}
