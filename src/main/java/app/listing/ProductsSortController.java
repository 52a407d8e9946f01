/*
 * Holds what a product sort list screen works with: a presenter, a products model, analytics and a
 * log sink tagged "Products sort list"; the product list, fragment and selected ids are assigned
 * after construction.
 */
package app.listing;

import app.analytics6.LogSink;
import app.auth3.Analytics;
import app.paging.list.PagedListController;
import app.product.sync.ProductsModel;

import com.ecwid.android.data.products.objects.Product;
import com.ecwid.android.features.products.relatedproducts.ProductsSortListFragment;

import java.util.List;

import binding.Bindable;

public final class ProductsSortController implements Bindable<Object> {
    /**
     * Not set by the constructor, like items and fragment, so each stays null until assigned.
     */
    public List<Long> selectedIds;
    public final LogSink logger;
    public final FeedbackRepository presenter;
    public PagedListController<Product, ?> items;
    public ProductsSortListFragment fragment;
    public final ProductsModel navigator;
    public final Analytics preferences;

    public ProductsSortController(FeedbackRepository productsPresenter, ProductsModel router, Analytics preferences) {
        LogSink logSink = new LogSink("Products sort list");
        this.presenter = productsPresenter;
        this.navigator = router;
        this.preferences = preferences;
        this.logger = logSink;
    }

    @Override // presentation.Bindable
    public void bind() {
        throw null;
    }
}
