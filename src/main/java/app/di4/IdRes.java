/*
 * Static int fields naming view and menu item ids, grouped by prefix; the fragment_, item_ and
 * view_ prefixes repeat LayoutRes field names. Within each of those groups the values rise by one
 * in alphabetical name order.
 */
package app.di4;

public final class IdRes {

    /**
     * Seventeen consecutive values, 2131362771 to 2131362787, for the store name, website address
     * and domain inputs, their error texts and the surrounding sections.
     */
    public static int fragment_name_and_address_address_footnote_container_frame_layout = 2131362771;

    public static int fragment_name_and_address_articles_recycler_view = 2131362772;

    public static int fragment_name_and_address_card_widget = 2131362773;

    public static int fragment_name_and_address_custom_domain_button = 2131362774;

    public static int fragment_name_and_address_custom_domain_choice_widget = 2131362775;

    public static int fragment_name_and_address_custom_domain_edit_text = 2131362776;

    public static int fragment_name_and_address_domain_check_text_view = 2131362777;

    public static int fragment_name_and_address_free_domain_choice_widget = 2131362778;

    public static int fragment_name_and_address_instant_site_url_section = 2131362779;

    public static int fragment_name_and_address_learn_more_section = 2131362780;

    public static int fragment_name_and_address_store_name_edit_text = 2131362781;

    public static int fragment_name_and_address_store_name_error_text_view = 2131362782;

    public static int fragment_name_and_address_store_name_section = 2131362783;

    public static int fragment_name_and_address_store_url_edit_text = 2131362784;

    public static int fragment_name_and_address_subdomain_edit_text = 2131362785;

    public static int fragment_name_and_address_website_address_error_text_view = 2131362786;

    public static int fragment_name_and_address_website_address_section = 2131362787;

    /**
     * Eight consecutive values, 2131362998 to 2131363005, for the toolbar, app bar, icon, title,
     * info text, divider, list and scroll view.
     */
    public static int fragment_platform_description_appbar = 2131362998;

    public static int fragment_platform_description_horizontal_divider = 2131362999;

    public static int fragment_platform_description_icon_image_view = 2131363000;

    public static int fragment_platform_description_info_text_view = 2131363001;

    public static int fragment_platform_description_nested_scroll_view = 2131363002;

    public static int fragment_platform_description_recycler_view = 2131363003;

    public static int fragment_platform_description_title_text_view = 2131363004;

    public static int fragment_platform_description_toolbar = 2131363005;

    /**
     * Eleven values, 2131363480 to 2131363490; the fragment_website_platforms group continues from
     * there without a gap.
     */
    public static int fragment_website_and_storefront_articles_recycler_view = 2131363480;

    public static int fragment_website_and_storefront_card_widget = 2131363481;

    public static int fragment_website_and_storefront_closed_text_view = 2131363482;

    public static int fragment_website_and_storefront_cover_image_view = 2131363483;

    /**
     * Four item_ fields for the customize storefront, edit website content, name and address and
     * store language entries.
     */
    public static int fragment_website_and_storefront_item_customize_storefront = 2131363484;

    public static int fragment_website_and_storefront_item_edit_website_content = 2131363485;

    public static int fragment_website_and_storefront_item_name_and_address = 2131363486;

    public static int fragment_website_and_storefront_item_store_language = 2131363487;

    /**
     * learn_more_section also appears under fragment_name_and_address, and each has its own value.
     */
    public static int fragment_website_and_storefront_learn_more_section = 2131363488;

    public static int fragment_website_and_storefront_store_name_text_view = 2131363489;

    public static int fragment_website_and_storefront_store_url_text_view = 2131363490;

    /**
     * Twelve values, 2131363491 to 2131363502: a card widget, nine platform items and two
     * sections.
     */
    public static int fragment_website_platforms_card_widget = 2131363491;

    /**
     * The nine item_ suffixes match the nine png_platform_*_description fields in DrawableRes,
     * including other.
     */
    public static int fragment_website_platforms_item_instant_site = 2131363492;

    public static int fragment_website_platforms_item_joomla = 2131363493;

    public static int fragment_website_platforms_item_other = 2131363494;

    public static int fragment_website_platforms_item_rapidweaver = 2131363495;

    public static int fragment_website_platforms_item_squarespace = 2131363496;

    public static int fragment_website_platforms_item_tilda = 2131363497;

    public static int fragment_website_platforms_item_weebly = 2131363498;

    public static int fragment_website_platforms_item_wix = 2131363499;

    public static int fragment_website_platforms_item_wordpress = 2131363500;

    /**
     * Two section ids: one for instant_site and one for the platforms list.
     */
    public static int fragment_website_platforms_section_instant_site = 2131363501;

    public static int fragment_website_platforms_section_platforms = 2131363502;

    /**
     * Three consecutive values for a compact article item's divider, icon and title.
     */
    public static int item_learn_more_article_compact_divider = 2131363667;

    public static int item_learn_more_article_compact_icon_image_view = 2131363668;

    public static int item_learn_more_article_compact_title_text_view = 2131363669;

    /**
     * Menu item ids rise but are not consecutive. MenuRes holds the single menu id that shares
     * their menu_ prefix.
     */
    public static int menu_close_storefront = 2131363912;

    public static int menu_open_storefront = 2131363949;

    public static int menu_preview_website = 2131363952;

    public static int menu_share_link = 2131363972;

    /**
     * Two consecutive values for the cover image's platform icon and thumbnail.
     */
    public static int view_cover_image_platform_icon_image_view = 2131364606;

    public static int view_cover_image_thumb_image_view = 2131364607;

    /**
     * Thirteen consecutive values, 2131364874 to 2131364886. Title, subtitle and status each have
     * a text view and a shimmer, the cover has an image view and a shimmer, and shimmer_group sits
     * alongside them.
     */
    public static int view_site_card_action_button = 2131364874;

    public static int view_site_card_center_guideline = 2131364875;

    public static int view_site_card_cover_image_shimmer = 2131364876;

    public static int view_site_card_cover_image_view = 2131364877;

    public static int view_site_card_info_text_barrier = 2131364878;

    public static int view_site_card_shimmer_group = 2131364879;

    public static int view_site_card_status_shimmer = 2131364880;

    public static int view_site_card_status_text_view = 2131364881;

    public static int view_site_card_store_url_text_view = 2131364882;

    public static int view_site_card_subtitle_shimmer = 2131364883;

    public static int view_site_card_subtitle_text_view = 2131364884;

    public static int view_site_card_title_shimmer = 2131364885;

    public static int view_site_card_title_text_view = 2131364886;
}
