/*
 * On long press, hands the title text of the fragment's subtitle row to the presenter's
 * logAnalyticsEvent and consumes the press.
 */
package app.order.details;

import android.view.View;

import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;

public final class CopySubtitleLongClickListener implements View.OnLongClickListener {
    public final OrderDetailsFragment fragment;

    public CopySubtitleLongClickListener(OrderDetailsFragment orderDetailsFragment) {
        this.fragment = orderDetailsFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        OrderDetailsFragment orderDetailsFragment = this.fragment;
        // The text is read at press time, so it reflects whatever the row shows at that moment.
        orderDetailsFragment.getPresenter().logAnalyticsEvent(orderDetailsFragment.subtitleRow.getTitle());
        return true;
    }
}
