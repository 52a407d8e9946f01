/*
 * Holds what the promote dialog's click listeners read: the owning fragment, the product, and a
 * log sink tagged "Product Details" that records their button taps.
 */
package promote;

import com.ecwid.android.data.products.objects.Product;
import com.ecwid.android.ui.product.promote.ProductPromoteDialogFragment;

import app.analytics6.LogSink;
import app.analytics6.LoggerFactory;

import binding.Bindable;

public final class PromoteDialogState implements Bindable<Object> {
    public ProductPromoteDialogFragment fragment;
    public Product product;
    public final LogSink logSink;

    public PromoteDialogState() {
        LoggerFactory loggerFactory = LoggerFactory.INSTANCE;
        logSink = new LogSink("Product Details");
    }

    @Override
    public final void bind() {
        throw null;
    }
}
