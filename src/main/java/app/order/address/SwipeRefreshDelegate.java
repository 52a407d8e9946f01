/*
 * Swipe-to-refresh listener that asks the order list's paged controller to schedule an update.
 */
package app.order.address;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.paging.list.PagedListController;

import com.ecwid.android.data.orders.objects.Order;
import com.ecwid.android.ui.selection2.view.order.OrderSelectFragment;
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate;

public final class SwipeRefreshDelegate implements SwipeRefreshLayout.OnRefreshListener {

    public final BaseViewBindingFragmentTemplate fragment;

    public SwipeRefreshDelegate(BaseViewBindingFragmentTemplate fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The cast assumes the wrapped fragment is an OrderSelectFragment; any other type throws
        // ClassCastException on refresh.
        PagedListController<Order, String> controller =
                ((OrderSelectFragment) fragment).getPresenter().listController;
        // If the presenter has no list controller, the refresh does nothing.
        if (controller != null) {
            controller.scheduleUpdate();
        }
    }
}
