/*
 * Copies two menu resource ids from R.menu into non-final static int fields.
 */
package products.selection;

import com.ionos.ecommerce.R;

public final class ProductSelectionMenuIds {

    public static int menu_related_products_select = R.menu.menu_related_products_select;
    public static int menu_select_order_item = R.menu.menu_select_order_item;
}
