/*
 * Maps names to int values through mutable public static fields that other code reads by name,
 * with no methods. The 37 values rise down the file from 2131689472 to 2131689516, a span of 45,
 * so 8 values in that span have no name.
 */
package app.di10;

public final class MenuIds {

    public static int bottom_navigation_main = 2131689472;

    public static int menu_account = 2131689473;

    public static int menu_categories = 2131689474;

    public static int menu_customer_details = 2131689475;

    public static int menu_customer_list = 2131689476;

    public static int menu_dashboard = 2131689477;

    public static int menu_description_editor = 2131689478;

    public static int menu_description_editor_text_size = 2131689479;

    /**
     * Skips 2131689480 after menu_description_editor_text_size at 2131689479, one of the eight
     * unnamed values in this class.
     */
    public static int menu_developer_web_view = 2131689481;

    public static int menu_discount_coupon = 2131689483;

    public static int menu_file_sharing = 2131689484;

    public static int menu_filter = 2131689485;

    public static int menu_filter_orders = 2131689486;

    public static int menu_filtered_orders_full = 2131689487;

    public static int menu_filtered_sort = 2131689488;

    public static int menu_free_account_multiple = 2131689489;

    public static int menu_free_account_single = 2131689490;

    public static int menu_images_gallery = 2131689491;

    public static int menu_order_contact = 2131689493;

    public static int menu_order_contact_short = 2131689494;

    public static int menu_order_details = 2131689495;

    public static int menu_orders = 2131689496;

    public static int menu_orders_list_additional = 2131689497;

    public static int menu_product_details = 2131689499;

    public static int menu_product_files = 2131689501;

    public static int menu_product_gallery = 2131689502;

    public static int menu_product_gallery_image = 2131689503;

    public static int menu_product_options_list = 2131689504;

    public static int menu_products = 2131689505;

    public static int menu_scheduled_orders = 2131689508;

    public static int menu_search = 2131689509;

    /**
     * Shares its name with a field in LayoutIds that holds 2131558772, so callers must qualify by
     * class to get 2131689511.
     */
    public static int menu_select_orders_list = 2131689511;

    public static int menu_sharing = 2131689512;

    public static int menu_shopping_cart_details = 2131689513;

    public static int menu_todo_dashboard = 2131689514;

    public static int menu_value_saving = 2131689515;

    public static int menu_web_view_fragment = 2131689516;
}
