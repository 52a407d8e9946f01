/*
 * On long press, hands the title text of the fragment's title row to the presenter's
 * logAnalyticsEvent and consumes the press.
 */
package app.order.details;

import android.view.View;

import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;

public final class CopyTitleLongClickListener implements View.OnLongClickListener {
    public final OrderDetailsFragment fragment;

    public CopyTitleLongClickListener(OrderDetailsFragment orderDetailsFragment) {
        this.fragment = orderDetailsFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        OrderDetailsFragment orderDetailsFragment = this.fragment;
        // The text is read at press time, so it reflects whatever the row shows at that moment.
        orderDetailsFragment.getPresenter().logAnalyticsEvent(orderDetailsFragment.titleRow.getTitle());
        return true;
    }
}
