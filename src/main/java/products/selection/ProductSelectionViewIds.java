/*
 * Copies seventeen view ids from R.id into non-final static int fields of identical names, read
 * when the class initializes, so a later assignment anywhere changes the id every reader sees.
 */
package products.selection;

import com.ionos.ecommerce.R;

public final class ProductSelectionViewIds {

    public static int
            fragment_selectable_list_recycler_view_list = R.id.fragment_selectable_list_recycler_view_list;
    public static int
            fragment_selectable_list_search_placeholder = R.id.fragment_selectable_list_search_placeholder;
    /**
     * The menu_ prefixed fields here are R.id item ids, distinct from the R.menu resource ids held
     * in ProductSelectionMenuIds.
     */
    public static int
            menu_related_products_search = R.id.menu_related_products_search;
    public static int
            fragment_selectable_list_frame_layout = R.id.fragment_selectable_list_frame_layout;
    public static int
            menu_related_products_change_order = R.id.menu_related_products_change_order;
    public static int
            menu_select_order_item_search = R.id.menu_select_order_item_search;
    public static int
            menu_select_order_item_scanner = R.id.menu_select_order_item_scanner;
    public static int
            fragment_selectable_list_loading_placeholder = R.id.fragment_selectable_list_loading_placeholder;
    public static int
            fragment_sort_products_recycler_view_list = R.id.fragment_sort_products_recycler_view_list;
    public static int
            fragment_selectable_list_buttonwidget_done = R.id.fragment_selectable_list_buttonwidget_done;
    public static int
            fragment_selectable_list_cardlistwidget = R.id.fragment_selectable_list_cardlistwidget;
    public static int
            swipe_refresh_container = R.id.swipe_refresh_container;
    public static int
            product_view = R.id.product_view;
    public static int
            fragment_sort_products_container = R.id.fragment_sort_products_container;
    public static int
            fragment_sort_products_loading_placeholder = R.id.fragment_sort_products_loading_placeholder;
    public static int
            fragment_sort_products_search_placeholder = R.id.fragment_sort_products_search_placeholder;
    public static int
            fragment_sort_products_cardlistwidget = R.id.fragment_sort_products_cardlistwidget;
}
