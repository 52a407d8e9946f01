/*
 * One tap handler serves two screens, chosen by type. Type 0, on an order details screen, records
 * a reminder tap and lets the presenter handle it. Any other type, on the orders list, closes an
 * open search before opening the scanner.
 */
package app.order.details;

import android.view.View;

import app.analytics.Analytics2;
import com.ecwid.android.component.toolbar.SearchState;
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;
import com.ecwid.android.ui.orders.OrdersFragment;
import com.ecwid.android.ui.skeleton.fragment.AbsEditableFragment;
import ui.orderdetails.OrderDetailsPresenter;

import kotlin.Pair;

import kotlinx.coroutines.internal.ContextScope;

public final class ReminderOrScannerClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Must be an OrderDetailsFragment for type 0 and an OrdersFragment otherwise, or the cast in
     * onClick throws.
     */
    public final AbsEditableFragment fragment;

    public ReminderOrScannerClickListener(AbsEditableFragment absEditableFragment, int i) {
        this.type = i;
        this.fragment = absEditableFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                OrderDetailsFragment orderDetailsFragment = (OrderDetailsFragment) this.fragment;
                OrderDetailsPresenter presenter = orderDetailsFragment.getPresenter();
                Pair[] pairArr = new Pair[0];
                // The event is tracked before the scope check, so taps are counted even when the
                // presenter has no view scope.
                Analytics2.trackGlobalEvent("order_reminder_taped", pairArr);
                ContextScope contextScope = presenter.viewScope;
                if (contextScope != null) {
                    presenter.onReminderClicked();
                    return;
                }
                return;
            default:
                OrdersFragment ordersFragment = (OrdersFragment) this.fragment;
                // An open search is closed before the scanner opens; a closed one is left as it
                // is.
                if (ordersFragment.searchToolbar.getState() == SearchState.OPENED) {
                    ordersFragment.onSearchClosed();
                }
                ordersFragment.screenNavigator.openScanner();
                return;
        }
    }
}
