/*
 * Pairs a long id with a ProductOption in an immutable holder that keeps reference-based equality.
 */
package app.cart;

import com.ecwid.android.data.products.objects.ProductOption;

public final class ProductOptionKey {
    public final long id;
    public final ProductOption option;

    public ProductOptionKey(long id, ProductOption option) {
        this.id = id;
        this.option = option;
    }
}
