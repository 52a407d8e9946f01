/*
 * Pull-to-refresh listener for the selectable categories screen. It starts a category sync through
 * the shared CategorySync object.
 */
package app.categories4;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.categories3.SelectableCategoriesPresenter;
import app.orders.callbacks.CategorySync;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final SelectableCategoriesPresenter viewModel;

    public RefreshListener(final SelectableCategoriesPresenter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onRefresh() {
        final SelectableCategoriesPresenter presenter = this.viewModel;
        // Throws NullPointerException when the presenter's categoryRepository is null. Otherwise
        // the sync starts without using it.
        presenter.categoryRepository.getClass();
        CategorySync.INSTANCE.startSync();
    }
}
