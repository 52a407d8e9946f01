/*
 * Callbacks for adding a product by id and title, filtering by preorder mode, and resetting or
 * refreshing.
 */
package app.products.listener;

import com.ecwid.android.data.products.objects.Product;

public interface ProductsListener
{
    void addProduct(long productId, long effectiveId, String productTitle);

    void setFilter(Product.PreorderMode preorderMode);

    void reset();
    void refresh();
}
