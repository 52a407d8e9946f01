/*
 * Maps readable names to int values through public static int fields, with no methods and no
 * logic, so other code reads a field by name instead of writing the raw number. Values rise
 * strictly down the file from 2131558400 to 2131559027, and there are gaps, so 252 names cover a
 * span of 628 values. Because the fields are not final, each read fetches the field's current
 * value at run time rather than a constant inlined by the compiler. That means any write to a
 * field changes what every later read sees, and these fields cannot be used as switch case labels.
 */
package app.di10;

/**
 * Carries no instance state, since the class declares no constructor and no instance members;
 * every use is a static read such as LayoutIds.f_orders, which yields 2131558500.
 */
public final class LayoutIds {

    /**
     * Holds the lowest value in the class, and each later field is larger than the one above it,
     * so sorting these names by value reproduces the file order.
     */
    public static int a_deep_link = 2131558400;

    public static int a_developer_web_view_settings = 2131558401;

    public static int a_developer_web_view_settings_content = 2131558402;

    /**
     * Jumps from 2131558402 on the field above to 2131558404, so no field in this class holds
     * 2131558403 and a search by that value finds no name here.
     */
    public static int a_lock_screen = 2131558404;

    public static int a_storefront = 2131558405;

    public static int a_web_view = 2131558406;

    public static int a_wl_free_account = 2131558407;

    public static int a_wl_splash = 2131558408;

    public static int abandoned_cart_details = 2131558409;

    /**
     * The step from abandoned_cart_details at 2131558409 to 2131558439 leaves 29 values between
     * them unnamed in this class, and this field starts a run of four consecutive values ending at
     * 2131558442.
     */
    public static int activity_ecwid_main = 2131558439;

    public static int activity_ecwid_secondary = 2131558440;

    public static int activity_entity_orders = 2131558441;

    public static int activity_white_label_welcome = 2131558442;

    public static int customer_details_info = 2131558454;

    public static int customer_details_navigation = 2131558455;

    /**
     * The next field, dialog_select_orders_list_progress, is 2131558474, so 2131558473 is skipped
     * between the two dialog_ names.
     */
    public static int dialog_filter_order_save = 2131558472;

    public static int dialog_select_orders_list_progress = 2131558474;

    public static int discount_coupon = 2131558475;

    public static int discount_coupon_actions = 2131558476;

    public static int discount_coupon_details_content = 2131558477;

    public static int discount_coupon_details_limits = 2131558478;

    public static int discount_coupon_list_item = 2131558479;

    public static int discount_coupons_list_content = 2131558480;

    /**
     * Starts the f_ block of 18 fields spanning 2131558491 to 2131558509, 19 values in all; the 10
     * values after discount_coupons_list_content at 2131558480 have no name here.
     */
    public static int f_acknowledgement = 2131558491;

    public static int f_all_products = 2131558492;

    public static int f_change_passcode = 2131558493;

    public static int f_customer_creation = 2131558494;

    public static int f_customer_details = 2131558495;

    public static int f_discount_coupon_details = 2131558496;

    public static int f_discount_coupons = 2131558497;

    public static int f_order_details = 2131558498;

    public static int f_order_select = 2131558499;

    public static int f_orders = 2131558500;

    public static int f_passcode_submenu = 2131558501;

    public static int f_placed_orders = 2131558502;

    public static int f_product_creating = 2131558503;

    public static int f_product_options = 2131558504;

    public static int f_product_pager_fragment = 2131558505;

    public static int f_products = 2131558506;

    /**
     * Follows f_products at 2131558506 with 2131558508, and that skipped 2131558507 is the only
     * gap inside the f_ block.
     */
    public static int f_varitation_image = 2131558508;

    public static int f_web_view = 2131558509;

    /**
     * Opens the largest block, 86 fragment_ fields running from 2131558511 up to
     * fragment_wizard_product_bottom_sheet at 2131558665, a span of 155 values; 2131558510 between
     * the two blocks is unnamed.
     */
    public static int fragment_abandoned_carts = 2131558511;

    public static int fragment_abandoned_carts_list = 2131558512;

    public static int fragment_add_usps = 2131558514;

    public static int fragment_app_settings = 2131558515;

    public static int fragment_blog_articles_list = 2131558516;

    public static int fragment_business_info = 2131558518;

    public static int fragment_categories = 2131558520;

    public static int fragment_categories_add_menu = 2131558521;

    public static int fragment_categories_select = 2131558522;

    public static int fragment_categories_with_products_list = 2131558523;

    public static int fragment_category_creation = 2131558524;

    public static int fragment_category_details = 2131558525;

    public static int fragment_category_image = 2131558526;

    public static int fragment_contact_customer_bottom_sheet = 2131558528;

    public static int fragment_coupon_creation = 2131558531;

    public static int fragment_custom_item = 2131558532;

    public static int fragment_custom_time_range_picker = 2131558533;

    public static int fragment_customers_list = 2131558539;

    public static int fragment_customers_sort = 2131558540;

    public static int fragment_description_editor = 2131558541;

    public static int fragment_dev_mode = 2131558542;

    public static int fragment_dialog_dashboard_creating = 2131558543;

    public static int fragment_dialog_insert_link = 2131558544;

    public static int fragment_dialog_insert_table = 2131558545;

    public static int fragment_discount_coupon = 2131558547;

    public static int fragment_discount_private_note = 2131558548;

    public static int fragment_edit_fields = 2131558550;

    public static int fragment_entity_orders_list = 2131558551;

    public static int fragment_fast_filter = 2131558552;

    public static int fragment_file = 2131558553;

    public static int fragment_filter_order_selection = 2131558554;

    public static int fragment_filter_orders = 2131558555;

    public static int fragment_filter_orders_date = 2131558556;

    public static int fragment_filtered_orders_list = 2131558557;

    public static int fragment_free_account = 2131558559;

    public static int fragment_gift_card_value = 2131558560;

    public static int fragment_help_center = 2131558561;

    public static int fragment_limited_account_access = 2131558563;

    public static int fragment_multiple_account_list = 2131558568;

    public static int fragment_navigation_sections = 2131558570;

    public static int fragment_notification_sounds = 2131558571;

    public static int fragment_notifications_settings = 2131558572;

    public static int fragment_option_creation = 2131558581;

    public static int fragment_order_customer_preview = 2131558583;

    public static int fragment_order_details_reminder = 2131558584;

    public static int fragment_order_fulfillment_statuses = 2131558587;

    public static int fragment_order_payment_statuses = 2131558590;

    public static int fragment_order_private_note = 2131558591;

    public static int fragment_orders_list = 2131558595;

    public static int fragment_orders_sort_bottom_dialog = 2131558596;

    public static int fragment_pickup_schedule = 2131558601;

    public static int fragment_product_attributes = 2131558605;

    public static int fragment_product_details = 2131558606;

    public static int fragment_product_details_add_menu = 2131558607;

    public static int fragment_product_details_edit_menu = 2131558608;

    public static int fragment_product_files = 2131558610;

    public static int fragment_product_gallery = 2131558611;

    public static int fragment_product_gallery_sharing = 2131558612;

    public static int fragment_product_option_details = 2131558613;

    public static int fragment_product_option_value = 2131558614;

    public static int fragment_product_pricing = 2131558615;

    public static int fragment_product_promote = 2131558616;

    public static int fragment_product_seo = 2131558617;

    public static int fragment_product_shipping = 2131558618;

    public static int fragment_product_shipping_option = 2131558619;

    public static int fragment_product_stock = 2131558620;

    public static int fragment_product_variations = 2131558622;

    public static int fragment_products_filter = 2131558623;

    public static int fragment_products_list = 2131558624;

    public static int fragment_regional_settings = 2131558626;

    public static int fragment_related_category = 2131558627;

    public static int fragment_section_host = 2131558642;

    public static int fragment_select_orders_list = 2131558643;

    public static int fragment_select_orders_list_status = 2131558644;

    public static int fragment_select_orders_list_status_bottom_sheet = 2131558645;

    public static int fragment_store = 2131558649;

    public static int fragment_store_statistics = 2131558650;

    public static int fragment_subscription_billing_period_selection = 2131558651;

    public static int fragment_to_do_list = 2131558654;

    public static int fragment_today = 2131558655;

    /**
     * Value order, not name order, is what the file keeps: fragment_seldenix sorts before
     * fragment_today alphabetically, yet it sits after it with the next value, 2131558656, so code
     * that assumes alphabetical name order will misplace it.
     */
    public static int fragment_seldenix = 2131558656;

    public static int fragment_welcome = 2131558661;

    public static int fragment_wholesale_price_details = 2131558662;

    public static int fragment_wholesale_prices = 2131558663;

    public static int fragment_wizard_bottom_sheet = 2131558664;

    public static int fragment_wizard_product_bottom_sheet = 2131558665;

    /**
     * Begins the item_ block of 18 fields from 2131558707 to 2131558741, and the 41 values after
     * fragment_wizard_product_bottom_sheet at 2131558665 are unnamed here.
     */
    public static int item_account = 2131558707;

    public static int item_category = 2131558709;

    public static int item_filter_orders_coupon = 2131558714;

    public static int item_filter_orders_selection = 2131558715;

    public static int item_notification_sounds = 2131558719;

    public static int item_orders_list_saved_filter = 2131558721;

    public static int item_orders_list_saved_filter_swipe = 2131558722;

    public static int item_pickup_schedule_order = 2131558724;

    public static int item_pickup_schedule_swipe_menu = 2131558725;

    public static int item_product = 2131558727;

    public static int item_product_file = 2131558728;

    public static int item_product_option = 2131558729;

    public static int item_product_option_details_value_view = 2131558730;

    public static int item_products_list_category = 2131558731;

    public static int item_sample_products_header = 2131558736;

    public static int item_select_orders_list_custom_status = 2131558738;

    public static int item_select_orders_list_status = 2131558739;

    public static int item_wholesale_price_new = 2131558741;

    /**
     * Starts eight layout_ fields with consecutive values from 2131558743 to 2131558750 and no
     * gaps between them.
     */
    public static int layout_customer_details_buttons = 2131558743;

    public static int layout_option_creation_new_input_option = 2131558744;

    public static int layout_option_creation_new_selection_option = 2131558745;

    public static int layout_option_creation_selection_choices = 2131558746;

    public static int layout_order_details = 2131558747;

    public static int layout_order_details_space = 2131558748;

    public static int layout_order_details_space_divider = 2131558749;

    public static int layout_product_details_file_progress_loading = 2131558750;

    public static int menu_progress_bar = 2131558771;

    /**
     * MenuIds also declares a field called menu_select_orders_list, but there it holds 2131689511,
     * not 2131558772. Static imports of both would clash, so code must qualify the name with its
     * class to get the intended value.
     */
    public static int menu_select_orders_list = 2131558772;

    /**
     * Comes 49 above menu_select_orders_list at 2131558772, leaving the 48 values in between
     * unnamed in this class.
     */
    public static int notifications_images_view = 2131558821;

    public static int orders_list_item = 2131558826;

    public static int select_dialog_singlechoice = 2131558830;

    /**
     * Begins the v_ block of 30 fields from 2131558835 to 2131558886, a span of 52 values, so 22
     * values inside the block have no name.
     */
    public static int v_abandoned_cart_info = 2131558835;

    public static int v_catalog_limits = 2131558836;

    public static int v_category_gallery_item = 2131558837;

    public static int v_category_swipe_actions = 2131558838;

    public static int v_front_page_category_item = 2131558842;

    public static int v_gallery_actions = 2131558843;

    public static int v_gradient_circle_widget = 2131558845;

    public static int v_loading_button = 2131558848;

    public static int v_new_coupon_details = 2131558849;

    public static int v_new_coupon_type = 2131558850;

    public static int v_order_info_item = 2131558852;

    public static int v_order_postal_data = 2131558854;

    public static int v_order_summary = 2131558855;

    public static int v_passcode = 2131558856;

    public static int v_passcode_keyboard = 2131558857;

    public static int v_passcode_settings = 2131558858;

    public static int v_product_gallery_image = 2131558860;

    public static int v_product_left_swipe_actions = 2131558862;

    public static int v_product_option_value = 2131558863;

    public static int v_product_right_swipe_actions = 2131558864;

    public static int v_related_category_swipe_actions = 2131558865;

    public static int v_share_add_image = 2131558867;

    public static int v_share_product = 2131558868;

    public static int v_share_product_options = 2131558869;

    public static int v_spinner_item = 2131558871;

    public static int v_switch_widget = 2131558873;

    public static int v_text_view_section_widget = 2131558874;

    public static int v_vertical_list_widget = 2131558884;

    public static int v_white_label_login = 2131558885;

    public static int v_white_label_login_info = 2131558886;

    /**
     * Begins the view_ block, the last group, with 63 fields from 2131558890 to 2131559026, and
     * 2131558887 to 2131558889 after v_white_label_login_info are unnamed.
     */
    public static int view_abandoned_cart_item = 2131558890;

    public static int view_badge_small = 2131558891;

    public static int view_blog_articles_header = 2131558892;

    public static int view_categories_list_placeholder = 2131558894;

    public static int view_compact_article_list_item = 2131558897;

    public static int view_customer_info_list_item = 2131558902;

    public static int view_customer_orders_header_list_item = 2131558904;

    public static int view_dashboard_todo = 2131558905;

    public static int view_dashboard_todo_card_widget = 2131558906;

    public static int view_date_chip = 2131558907;

    public static int view_discount_coupons_feature_stub = 2131558908;

    public static int view_edit_category_details = 2131558909;

    public static int view_file_media = 2131558912;

    public static int view_filter_order_empty_placeholder = 2131558913;

    public static int view_filter_save_edit_text = 2131558914;

    public static int view_help_center_button = 2131558918;

    public static int view_inquirer_dialog = 2131558921;

    public static int view_notification_badge = 2131558933;

    public static int view_option_value_swipe_actions = 2131558944;

    public static int view_order_items = 2131558951;

    public static int view_order_not_found_placeholder = 2131558952;

    public static int view_orders_filters = 2131558955;

    public static int view_phone_mockup = 2131558957;

    public static int view_phone_with_product = 2131558958;

    public static int view_plan_details_card_item = 2131558959;

    public static int view_product_attributes_list_item = 2131558962;

    public static int view_product_gallery_item = 2131558964;

    public static int view_product_gallery_pager_image = 2131558965;

    public static int view_product_seo_cardview = 2131558967;

    public static int view_product_variation = 2131558968;

    public static int view_push_notifications_enable = 2131558970;

    public static int view_samples_list_placeholder = 2131558980;

    public static int view_select_orders_list_holder = 2131558986;

    public static int view_selectable_category_item = 2131558987;

    public static int view_shopping_cart_item = 2131558990;

    public static int view_simple_status_list_item = 2131558991;

    public static int view_status_filter_chip = 2131558995;

    public static int view_status_with_description_list_item = 2131558996;

    public static int view_subscription_billing_period_item = 2131558997;

    public static int view_todo_dashboard_item = 2131558999;

    /**
     * Like fragment_seldenix, this breaks alphabetical order after view_todo_dashboard_item but
     * keeps rising by value, from 2131558999 to 2131559002.
     */
    public static int view_seldenix_feature_card = 2131559002;

    public static int view_seldenix_feature_card_item = 2131559003;

    public static int view_vertical_space = 2131559005;

    public static int view_wholesale_price = 2131559007;

    public static int view_wholesale_price_swipe_actions = 2131559008;

    public static int view_wholesale_prices_list_header = 2131559009;

    public static int view_wide_article_list_item = 2131559010;

    /**
     * Starts 16 view_wizard fields holding consecutive values 2131559011 through 2131559026, with
     * no gaps among them.
     */
    public static int view_wizard = 2131559011;

    public static int view_wizard_add_product_with_image = 2131559012;

    public static int view_wizard_delete_dummy_products = 2131559013;

    public static int view_wizard_edit_site = 2131559014;

    public static int view_wizard_get_paid = 2131559015;

    public static int view_wizard_one_more_product_with_site = 2131559016;

    public static int view_wizard_phone_with_camera = 2131559017;

    public static int view_wizard_place_order = 2131559018;

    public static int view_wizard_placeholder_city = 2131559019;

    public static int view_wizard_placeholder_clouds = 2131559020;

    public static int view_wizard_placeholder_tada = 2131559021;

    public static int view_wizard_shipping_choose_more = 2131559022;

    public static int view_wizard_shipping_choose_pickup = 2131559023;

    public static int view_wizard_shipping_choose_shipping = 2131559024;

    public static int view_wizard_shipping_set_up_usps = 2131559025;

    public static int view_wizard_shipping_set_up_usps_placeholder = 2131559026;

    /**
     * Holds the highest value in the class, 2131559027, which is below the lowest value in
     * MenuIds, 2131689472, so no value from one class equals a value from the other.
     */
    public static int wizard_view_pager = 2131559027;
}
