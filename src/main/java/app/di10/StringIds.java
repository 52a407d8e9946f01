/*
 * Maps each name to a fixed int through public static fields whose values rise strictly in
 * declaration order. Most names come in groups that share a stem and differ by a locale suffix or
 * a number. Within a group the values usually run consecutively, though some groups skip values.
 * The fields are not final, so any code may reassign one at run time. They are not compile-time
 * constants either, so they are read at each use and cannot serve as switch case labels.
 */
package app.di10;

public final class StringIds {
    public static int amazon_bucket_name = 2131952675;
    /**
     * The three acknowledgement parts are declared one, three, two, so their values follow that
     * order: part_one 2131952679, part_three 2131952680, part_two 2131952681. Ordering them by
     * value does not give part order.
     */
    public static int app_acknowledgement_part_one = 2131952679;
    public static int app_acknowledgement_part_three = 2131952680;
    public static int app_acknowledgement_part_two = 2131952681;
    public static int app_links_scheme = 2131952682;
    /**
     * Jumps 25 above the previous field, so values are not contiguous across unrelated names.
     */
    public static int application_name = 2131952707;
    public static int billing_feedback_email = 2131952725;
    public static int blog_endpoint = 2131952726;
    /**
     * The three fields with this prefix do not form one run: 2131952749, then 2131952754 and
     * 2131952755.
     */
    public static int branch_app_link_scheme = 2131952749;
    public static int branch_host = 2131952754;
    public static int branch_key = 2131952755;
    /**
     * Seven locale variants suffixed de, en, es, fr, it, nl, ru, with values 2131952774 to
     * 2131952780 in suffix order, so en is de plus one and ru is de plus six.
     */
    public static int buy_shipping_labels_article_de = 2131952774;
    public static int buy_shipping_labels_article_en = 2131952775;
    public static int buy_shipping_labels_article_es = 2131952776;
    public static int buy_shipping_labels_article_fr = 2131952777;
    public static int buy_shipping_labels_article_it = 2131952778;
    public static int buy_shipping_labels_article_nl = 2131952779;
    public static int buy_shipping_labels_article_ru = 2131952780;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131952822;
    public static int control_panel_host = 2131952881;
    /**
     * The same seven locale suffixes as the article group above, consecutive from 2131952937
     * through 2131952943.
     */
    public static int customer_features_de = 2131952937;
    public static int customer_features_en = 2131952938;
    public static int customer_features_es = 2131952939;
    public static int customer_features_fr = 2131952940;
    public static int customer_features_it = 2131952941;
    public static int customer_features_nl = 2131952942;
    public static int customer_features_ru = 2131952943;
    /**
     * Five sort keys with consecutive values 2131952957 to 2131952961 and no locale suffix.
     */
    public static int customers_sort_first_order = 2131952957;
    public static int customers_sort_last_order = 2131952958;
    public static int customers_sort_name = 2131952959;
    public static int customers_sort_orders_count = 2131952960;
    public static int customers_sort_total = 2131952961;
    public static int default_web_client_id = 2131953037;
    /**
     * Fifteen dev_mode fields run consecutively from 2131953045 to 2131953059. The
     * performance_logger_file_name field sorts between performance_logger and the performance_show
     * fields, so its value 2131953052 sits between theirs.
     */
    public static int dev_mode = 2131953045;
    public static int dev_mode_grid = 2131953046;
    public static int dev_mode_grid_color = 2131953047;
    public static int dev_mode_grid_size = 2131953048;
    public static int dev_mode_last_orders_update = 2131953049;
    public static int dev_mode_last_products_update = 2131953050;
    public static int dev_mode_performance_logger = 2131953051;
    public static int dev_mode_performance_logger_file_name = 2131953052;
    public static int dev_mode_performance_show_blog_inquirer = 2131953053;
    public static int dev_mode_performance_show_rate_inquirer = 2131953054;
    public static int dev_mode_show_sign_up_onboarding = 2131953055;
    public static int dev_mode_show_trial_onboarding = 2131953056;
    public static int dev_mode_title = 2131953057;
    public static int dev_mode_token = 2131953058;
    public static int dev_mode_trial_end_notes = 2131953059;
    public static int ecwid_auth_redirect_uri_scheme = 2131953103;
    public static int error_file_too_large = 2131953113;
    public static int facebook_app_id = 2131953181;
    public static int feedback_email = 2131953188;
    public static int firebase_database_url = 2131953210;
    public static int gcm_defaultSenderId = 2131953236;
    /**
     * Five consecutive values, 2131953244 to 2131953248, share this prefix.
     */
    public static int google_api_key = 2131953244;
    public static int google_app_id = 2131953245;
    public static int google_crash_reporting_api_key = 2131953246;
    public static int google_maps_key = 2131953247;
    public static int google_storage_bucket = 2131953248;
    /**
     * Help center links come only as en and ru pairs, ru one above en, e.g. billing_cycle
     * 2131953272 and 2131953273. There are eleven topics, ending at 2131953293.
     */
    public static int help_center_link_billing_cycle_en = 2131953272;
    public static int help_center_link_billing_cycle_ru = 2131953273;
    public static int help_center_link_change_plan_en = 2131953274;
    public static int help_center_link_change_plan_ru = 2131953275;
    public static int help_center_link_freeze_subscription_en = 2131953276;
    public static int help_center_link_freeze_subscription_ru = 2131953277;
    public static int help_center_link_plans_and_features_en = 2131953278;
    public static int help_center_link_plans_and_features_ru = 2131953279;
    public static int help_center_link_purchase_plan_en = 2131953280;
    public static int help_center_link_purchase_plan_ru = 2131953281;
    public static int help_center_link_resolve_payment_errors_en = 2131953282;
    public static int help_center_link_resolve_payment_errors_ru = 2131953283;
    public static int help_center_link_search_en = 2131953284;
    public static int help_center_link_search_ru = 2131953285;
    public static int help_center_link_top_articles_en = 2131953286;
    public static int help_center_link_top_articles_ru = 2131953287;
    public static int help_center_link_update_payment_details_en = 2131953288;
    public static int help_center_link_update_payment_details_ru = 2131953289;
    public static int help_center_link_video_guides_en = 2131953290;
    public static int help_center_link_video_guides_ru = 2131953291;
    public static int help_center_link_view_reports_en = 2131953292;
    public static int help_center_link_view_reports_ru = 2131953293;
    /**
     * Numbered 1 to 3 with consecutive values 2131953824 to 2131953826; locale follows directly at
     * 2131953827.
     */
    public static int list_point_1 = 2131953824;
    public static int list_point_2 = 2131953825;
    public static int list_point_3 = 2131953826;
    public static int locale = 2131953827;
    /**
     * The accessibility label is one above its base text: 2131953904 and 2131953905.
     */
    public static int made_with_love = 2131953904;
    public static int made_with_love_accessibility_label = 2131953905;
    /**
     * These four titles skip values between them: 2131954311, 2131954313, 2131954315 and
     * 2131954319. None can be reached from another by a fixed offset.
     */
    public static int orders_empty_list_fulfillment_in_process_title = 2131954311;
    public static int orders_empty_list_not_paid_to_be_shipped_title = 2131954313;
    public static int orders_empty_list_paid_to_be_shipped_title = 2131954315;
    public static int orders_empty_list_shipped_to_be_paid_title = 2131954319;
    public static int orders_placeholder_description = 2131954326;
    /**
     * Two package-name fields, consecutive at 2131954339 and 2131954340.
     */
    public static int package_name_instagram = 2131954339;
    public static int package_name_pinterest = 2131954340;
    public static int privacy_policy_url = 2131954386;
    public static int project_id = 2131954755;
    public static int qr_code_scanner_hint = 2131954761;
    public static int remove_reminder_accessibility_label = 2131954778;
    public static int settings_footer = 2131954865;
    public static int synchronization_alert = 2131955021;
    public static int task_affinity = 2131955025;
    public static int terms_of_service_url = 2131955027;
    /**
     * Seven article variants with the same de-to-ru suffix set as the shipping-label article,
     * consecutive from 2131955052 to 2131955058.
     */
    public static int tiktok_advertising_article_de = 2131955052;
    public static int tiktok_advertising_article_en = 2131955053;
    public static int tiktok_advertising_article_es = 2131955054;
    public static int tiktok_advertising_article_fr = 2131955055;
    public static int tiktok_advertising_article_it = 2131955056;
    public static int tiktok_advertising_article_nl = 2131955057;
    public static int tiktok_advertising_article_ru = 2131955058;
    /**
     * Coverage differs between seldenix families. Bulk prices, compare-to-price, digital products,
     * online chat and SEO have all seven locales; the families further down have fewer.
     */
    public static int seldenix_bulk_prices_de = 2131955121;
    /**
     * This bulk-prices group runs from de at 2131955121 to ru at 2131955127. It continues upward
     * from the group above even though seldenix names would sort before it, so declaration order,
     * not name order, tracks value order here.
     */
    public static int seldenix_bulk_prices_en = 2131955122;
    public static int seldenix_bulk_prices_es = 2131955123;
    public static int seldenix_bulk_prices_fr = 2131955124;
    public static int seldenix_bulk_prices_it = 2131955125;
    public static int seldenix_bulk_prices_nl = 2131955126;
    public static int seldenix_bulk_prices_ru = 2131955127;
    /**
     * Seven compare-to-price variants, 2131955128 to 2131955134, directly after the bulk-prices
     * run.
     */
    public static int seldenix_compare_to_price_de = 2131955128;
    public static int seldenix_compare_to_price_en = 2131955129;
    public static int seldenix_compare_to_price_es = 2131955130;
    public static int seldenix_compare_to_price_fr = 2131955131;
    public static int seldenix_compare_to_price_it = 2131955132;
    public static int seldenix_compare_to_price_nl = 2131955133;
    public static int seldenix_compare_to_price_ru = 2131955134;
    /**
     * Two description and title pairs with no locale suffix, 2131955135 to 2131955138. In each
     * pair the description is declared, and numbered, before its title.
     */
    public static int seldenix_customer_groups_description = 2131955135;
    public static int seldenix_customer_groups_title = 2131955136;
    public static int seldenix_customer_tax_description = 2131955137;
    public static int seldenix_customer_tax_title = 2131955138;
    /**
     * Seven digital-product variants, 2131955139 to 2131955145, in the usual suffix order.
     */
    public static int seldenix_digital_products_de = 2131955139;
    public static int seldenix_digital_products_en = 2131955140;
    public static int seldenix_digital_products_es = 2131955141;
    public static int seldenix_digital_products_fr = 2131955142;
    public static int seldenix_digital_products_it = 2131955143;
    public static int seldenix_digital_products_nl = 2131955144;
    public static int seldenix_digital_products_ru = 2131955145;
    /**
     * Most seldenix_link families exist only in en and ru, like the help center links.
     */
    public static int seldenix_link_abandoned_carts_en = 2131955146;
    /**
     * Each en/ru link pair is consecutive with en first, e.g. abandoned carts at 2131955146 and
     * 2131955147.
     */
    public static int seldenix_link_abandoned_carts_ru = 2131955147;
    public static int seldenix_link_categories_en = 2131955148;
    public static int seldenix_link_categories_ru = 2131955149;
    /**
     * Custom domain has five locales, lacking es and nl, at 2131955150 to 2131955154. Its de-to-ru
     * offset is therefore 4 rather than the 6 of a full seven-locale group.
     */
    public static int seldenix_link_custom_domain_de = 2131955150;
    public static int seldenix_link_custom_domain_en = 2131955151;
    public static int seldenix_link_custom_domain_fr = 2131955152;
    public static int seldenix_link_custom_domain_it = 2131955153;
    public static int seldenix_link_custom_domain_ru = 2131955154;
    public static int seldenix_link_discount_coupons_en = 2131955155;
    public static int seldenix_link_discount_coupons_ru = 2131955156;
    public static int seldenix_link_facebook_en = 2131955157;
    public static int seldenix_link_facebook_ru = 2131955158;
    public static int seldenix_link_instagram_en = 2131955159;
    public static int seldenix_link_instagram_ru = 2131955160;
    public static int seldenix_link_items_en = 2131955161;
    public static int seldenix_link_items_ru = 2131955162;
    /**
     * These two link fields carry no locale suffix, with values 2131955163 and 2131955164.
     */
    public static int seldenix_link_private_note = 2131955163;
    public static int seldenix_link_ribbons = 2131955164;
    /**
     * Seven online-chat variants, 2131955165 to 2131955171.
     */
    public static int seldenix_online_chat_de = 2131955165;
    public static int seldenix_online_chat_en = 2131955166;
    public static int seldenix_online_chat_es = 2131955167;
    public static int seldenix_online_chat_fr = 2131955168;
    public static int seldenix_online_chat_it = 2131955169;
    public static int seldenix_online_chat_nl = 2131955170;
    public static int seldenix_online_chat_ru = 2131955171;
    /**
     * Order editor and recurring subscriptions exist only as en/ru pairs, 2131955172 to 2131955181
     * with product dimensions between them.
     */
    public static int seldenix_order_editor_en = 2131955172;
    public static int seldenix_order_editor_ru = 2131955173;
    /**
     * Six locales, with no nl: 2131955174 to 2131955179, so ru is de plus five.
     */
    public static int seldenix_product_dimensions_de = 2131955174;
    public static int seldenix_product_dimensions_en = 2131955175;
    public static int seldenix_product_dimensions_es = 2131955176;
    public static int seldenix_product_dimensions_fr = 2131955177;
    public static int seldenix_product_dimensions_it = 2131955178;
    public static int seldenix_product_dimensions_ru = 2131955179;
    public static int seldenix_recurring_subscriptions_en = 2131955180;
    public static int seldenix_recurring_subscriptions_ru = 2131955181;
    /**
     * A full seven-locale group again, 2131955182 to 2131955188.
     */
    public static int seldenix_seo_de = 2131955182;
    public static int seldenix_seo_en = 2131955183;
    public static int seldenix_seo_es = 2131955184;
    public static int seldenix_seo_fr = 2131955185;
    public static int seldenix_seo_it = 2131955186;
    public static int seldenix_seo_nl = 2131955187;
    public static int seldenix_seo_ru = 2131955188;
    /**
     * Only de, en, fr and ru, at values 2131955189 to 2131955192.
     */
    public static int seldenix_stock_control_de = 2131955189;
    public static int seldenix_stock_control_en = 2131955190;
    public static int seldenix_stock_control_fr = 2131955191;
    public static int seldenix_stock_control_ru = 2131955192;
    /**
     * Three free-account fields at 2131955208 to 2131955210. The next value declared is
     * 2131955212, leaving 2131955211 unassigned in this class.
     */
    public static int wl_free_account_exit = 2131955208;
    public static int wl_free_account_message = 2131955209;
    public static int wl_free_account_title = 2131955210;
    /**
     * The splash fields run consecutively from 2131955212 to 2131955218, with info and login
     * entries numbered from 1 and the title last.
     */
    public static int wl_splash_button = 2131955212;
    public static int wl_splash_info_1 = 2131955213;
    public static int wl_splash_info_2 = 2131955214;
    public static int wl_splash_info_3 = 2131955215;
    public static int wl_splash_login_1 = 2131955216;
    public static int wl_splash_login_2 = 2131955217;
    public static int wl_splash_title = 2131955218;
}
