/*
 * Static int view identifiers for the product screens, grouped by name prefix: the out-of-stock
 * options card, the product details header, gallery actions, product list rows, quantity controls,
 * gallery items and the ribbon text view. None of the fields is final, so any code can reassign
 * them.
 */
package app.product.gallery;

public final class ProductGalleryViewIds {
    /**
     * Container, title and description ids cover the hide, preorder and show options; only the
     * hide group has no description.
     */
    public static int fragment_out_of_stock_card_widget = 2131362965;
    public static int fragment_out_of_stock_hide_container = 2131362966;
    public static int fragment_out_of_stock_hide_title = 2131362967;
    public static int fragment_out_of_stock_preorder_container = 2131362968;
    public static int fragment_out_of_stock_preorder_description = 2131362969;
    public static int fragment_out_of_stock_preorder_title = 2131362970;
    public static int fragment_out_of_stock_show_container = 2131362971;
    public static int fragment_out_of_stock_show_description = 2131362972;
    public static int fragment_out_of_stock_show_title = 2131362973;
    /**
     * Product details header pieces: arrow image, second-line barrier, ribbon text and subtitle,
     * plus the name and SKU text widgets.
     */
    public static int fragment_product_details_arrow_image_view = 2131363029;
    public static int fragment_product_details_second_line_bottom_barrier = 2131363084;
    public static int fragment_product_details_second_line_ribbon_text = 2131363085;
    public static int fragment_product_details_second_line_subtitle = 2131363086;
    public static int fragment_product_details_text_widget_product_name = 2131363093;
    public static int fragment_product_details_text_widget_product_sku = 2131363094;
    public static int gallery_clear = 2131363526;
    public static int gallery_retry = 2131363529;
    /**
     * Parts of a product list row, including its three variation image slots and the subproducts
     * container and divider.
     */
    public static int item_product_horizontal_divider = 2131363699;
    public static int item_product_image_view_icon = 2131363700;
    public static int item_product_linear_layout_subproducts_container = 2131363702;
    public static int item_product_text_view_amount = 2131363712;
    public static int item_product_text_view_disabled = 2131363713;
    public static int item_product_text_view_name = 2131363714;
    public static int item_product_text_view_price = 2131363715;
    public static int item_product_text_view_subproducts = 2131363716;
    public static int item_product_variation_first_image = 2131363717;
    public static int item_product_variation_second_image = 2131363718;
    public static int item_product_variation_third_image = 2131363719;
    public static int item_products_subproducts_divider = 2131363723;
    /**
     * Loading error id, kept apart from the per-item gallery error view below.
     */
    public static int loading_error = 2131363873;
    /**
     * Quantity step controls; only the decrease control also has a separate image view id.
     */
    public static int product_decrease = 2131364194;
    public static int product_decrease_image_view = 2131364195;
    public static int product_increase = 2131364204;
    /**
     * Gallery item parts: add-image icon and text, container, error, two progress bars, preview
     * image and video play button.
     */
    public static int view_gallery_item_add_image_icon = 2131364653;
    public static int view_gallery_item_add_image_text = 2131364654;
    public static int view_gallery_item_container = 2131364655;
    public static int view_gallery_item_error = 2131364656;
    public static int view_gallery_item_horizontal_progress_bar = 2131364657;
    public static int view_gallery_item_image_preview = 2131364658;
    public static int view_gallery_item_progress_bar = 2131364659;
    public static int view_gallery_item_video_play_button = 2131364660;
    public static int view_item_product_image_view_drag_handle = 2131364675;
    public static int view_item_product_item_checkbox = 2131364676;
    /**
     * Tail and text parts of the ribbon text view.
     */
    public static int view_ribbon_text_ribbon_tail = 2131364834;
    public static int view_ribbon_text_ribbon_text = 2131364835;
    public static int view_select_image_frame_layout_image_select = 2131364843;
}
