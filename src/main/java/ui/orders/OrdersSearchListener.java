package ui.orders;

import android.view.View;

import com.ecwid.android.component.toolbar.SearchToolbar;
import com.ecwid.android.ui.AbsListFragment;
import com.ecwid.android.ui.orders.OrdersFragment;

import app.orders4.OrdersModel;

import app.paging.list.PagedListController;

import app.views.ViewUtils;

import query.CouponQuery;

import io.reactivex.rxjava3.functions.Consumer;

public final class OrdersSearchListener
    implements Consumer<String>
{
    public final OrdersFragment ordersFragment;

    public OrdersSearchListener(OrdersFragment ordersFragment) {
        this.ordersFragment = ordersFragment;
    }

    @Override
    public final void accept(final String text)
    {
        // Toolbar visibility is updated after the query is submitted.
        AbsListFragment fragment = ordersFragment;
        // A null text becomes an empty query. The query carries whether the orders sync has started.
        CouponQuery query = new CouponQuery(text == null ? "" : text, OrdersModel.syncStarted.get());
        ((PagedListController) OrdersModel.listController.getValue()).setSearchParams(query);
        // The placeholder shows only while the query is empty, the clear button only while it is not.
        if (text.isEmpty())
            fragment.searchToolbar.placeholderView.setVisibility(View.VISIBLE);
        else
            fragment.searchToolbar.placeholderView.setVisibility(View.GONE);
        SearchToolbar toolbar = fragment.searchToolbar;
        ViewUtils.setVisible(toolbar.clearButton, !text.isEmpty());
    }
}
