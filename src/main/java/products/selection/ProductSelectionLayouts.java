/*
 * Copies three layout ids from R.layout into non-final static int fields of identical names at
 * class initialization.
 */
package products.selection;

import com.ionos.ecommerce.R;

public final class ProductSelectionLayouts {

    public static int
            fragment_selectable_list = R.layout.fragment_selectable_list;
    public static int
            product_select_item = R.layout.product_select_item;
    public static int
            fragment_sort_products_list = R.layout.fragment_sort_products_list;
}
