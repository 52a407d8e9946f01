/*
 * A contract for a component that receives a product to share and reports that product's id.
 */
package app.sharing.view;

import com.ecwid.android.data.products.objects.Product;

public interface ProductSharingHost {
    void setProduct(Product product);

    long getProductId();
}
