/*
 * Static, non-final int layout identifiers for the out-of-stock settings, gallery items and their
 * error and add-image variants, product header and item, swipe actions and ribbon text.
 */
package app.product.gallery;

public final class ProductLayoutIds {
    public static int fragment_out_of_stock_settings = 2131558597;
    public static int v_gallery_item_error = 2131558844;
    public static int v_product_gallery_item = 2131558861;
    public static int view_gallery_add_image_item = 2131558915;
    public static int view_product_details_header_view = 2131558963;
    public static int view_product_item = 2131558966;
    public static int view_quantity_swipe_actions = 2131558971;
    public static int view_ribbon_text = 2131558979;
}
