/*
 * Copies the loaded order's creation date, formatted by the shared order date formatter, to the
 * clipboard on long press. The copied toast appears only when a date existed.
 */
package app.order.details;

import android.view.View;

import app.core2.ClipboardUtils;
import app.format.FormatterRegistry;
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;
import orderevents.OrderDetails;
import ui.orderdetails.OrderDetailsPresenter;

import java.util.Date;

public final class CopyDateLongClickListener implements View.OnLongClickListener {
    public final OrderDetailsFragment fragment;

    public CopyDateLongClickListener(OrderDetailsFragment orderDetailsFragment) {
        this.fragment = orderDetailsFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        OrderDetailsFragment orderDetailsFragment = this.fragment;
        OrderDetailsPresenter presenter = orderDetailsFragment.getPresenter();
        OrderDetails orderDetails = presenter.order;
        boolean copied = false;
        // The details store is not touched here; only presenter.order must be non-null, and
        // getOrder() is dereferenced directly.
        if (orderDetails != null) {
            Date date = orderDetails.getOrder().createDate;
            if (date != null) {
                String format = FormatterRegistry.orderDateFormatter.formatDate(date);
                // The formatted date serves as both the clip label and the clip text.
                ClipboardUtils.copyToClipboard(format, format);
                copied = true;
            }
        }
        // The toast appears only when the date was copied.
        OrderDetailsView orderDetailsView = presenter.view;
        if (copied && orderDetailsView != null) {
            orderDetailsView.showCopiedToast();
        }
        return true;
    }
}
