/*
 * Serves two listener roles around one target object. As a pull-to-refresh listener it expects the
 * target to be a ProductSelectPresenter and asks its paged list to reload. As an iteration
 * listener it wraps each payload in ResultHandler.Delivered for the listener being iterated.
 */
package productselect;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks2.ProductSelectPresenter;
import app.paging.list.PagedListController;

import com.ecwid.android.data.products.objects.Product;

import events.ListenerRegistry;


import results.ResultHandler;
import results.ResultPayload;

public final class ProductSelectRefreshListener implements SwipeRefreshLayout.OnRefreshListener, ListenerRegistry.IterationFinishedListener {
    public final Object target;

    public ProductSelectRefreshListener(Object target) {
        this.target = target;
    }

    @Override
    public void onIterationFinished(Object obj, ResultPayload payload) {
        // Uses obj, not target.
        ResultHandler.Listener listener = (ResultHandler.Listener) obj;
        listener.onDelivered(new ResultHandler.Delivered(payload));
    }

    @Override
    public void onRefresh() {
        PagedListController<Product, ?> pagedListController;
        // A target of any other type throws ClassCastException here.
        pagedListController = ((ProductSelectPresenter) this.target).adapter;
        if (pagedListController != null) {
            pagedListController.scheduleUpdate();
        }
    }
}
