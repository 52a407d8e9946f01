/*
 * Passes each new vertical scroll offset of the details screen to the fragment's card locator.
 */
package app.order.details;

import android.view.View;

import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;

/**
 * Forwards the vertical scroll position to the card that holds the screen.
 */
public final class OrderScrollListener implements View.OnScrollChangeListener {
    public final OrderDetailsFragment fragment;

    public OrderScrollListener(OrderDetailsFragment orderDetailsFragment) {
        this.fragment = orderDetailsFragment;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        OrderDetailsFragment orderDetailsFragment = this.fragment;
        // By the listener's signature, i2 is the new scroll Y; the x offsets and the previous
        // position (i, i3, i4) are ignored.
        orderDetailsFragment.getCardLocator().updateIndex(i2);
    }
}
