/*
 * Keeps public static int fields with fixed values, read by field name and not final, so Java
 * inlines none into callers, any code may reassign one and later reads see it, and none can label
 * a switch case; values rise strictly in ASCII order of field name from 2131165265 to 2131166275.
 */
package app.resources;

public final class DimenResources {
    public static int add_button_width = 2131165265;
    public static int address_preview_size = 2131165266;
    public static int app_bar_layout_height = 2131165267;
    public static int app_padding_right = 2131165268;
    /**
     * app_padding_right (2131165268) and approximate_keyboard_height (2131165270) skip 2131165269,
     * so even fields that are neighbours by name need not have consecutive values.
     */
    public static int approximate_keyboard_height = 2131165270;
    public static int badge_navigation_top_dimension = 2131165271;
    public static int badge_width = 2131165272;
    public static int blog_text_padding = 2131165274;
    public static int bordered_button_widget_height = 2131165275;
    public static int bottom_bar_width = 2131165276;
    /**
     * The four bottom_sheet_ fields take 2131165277 through 2131165280 in name order.
     */
    public static int bottom_sheet_angle = 2131165277;
    public static int bottom_sheet_thumb_height = 2131165278;
    public static int bottom_sheet_thumb_radius = 2131165279;
    public static int bottom_sheet_thumb_width = 2131165280;
    /**
     * bulk_prices_title_bottom_padding through
     * card_widget_horizontal_progress_height_bottom_margin fill 2131165283 to 2131165294, twelve
     * in a row, after the two values above 2131165280 are skipped.
     */
    public static int bulk_prices_title_bottom_padding = 2131165283;
    public static int button_height = 2131165284;
    public static int button_vertical_margin = 2131165285;
    public static int button_widget_corner_radius = 2131165286;
    public static int button_widget_horizontal_padding = 2131165287;
    public static int card_corner_radius = 2131165288;
    public static int card_corner_xxsmall_width_border_radius = 2131165289;
    public static int card_instagram_promo_corner_radius = 2131165290;
    public static int card_view_elevation = 2131165291;
    public static int card_view_width = 2131165292;
    public static int card_widget_horizontal_progress_height = 2131165293;
    public static int card_widget_horizontal_progress_height_bottom_margin = 2131165294;
    public static int category_item_height = 2131165298;
    public static int cell_min_height = 2131165299;
    public static int cell_title_min_width = 2131165300;
    public static int chip_price_width = 2131165301;
    public static int circular_progress_indicator_track_radius = 2131165302;
    /**
     * coupon_action_button_width through decimal_xlarge_space take the eleven consecutive values
     * 2131165323 to 2131165333, with the decimal_ ones ordered half, large, medium, small, xlarge
     * by spelling; 2131165334 is skipped before default_corner_radius.
     */
    public static int coupon_action_button_width = 2131165323;
    public static int dashboard_button_height = 2131165324;
    public static int dashboard_button_width = 2131165325;
    public static int dashboard_card_elevation = 2131165326;
    public static int dashboard_card_over_fab_elevation = 2131165327;
    public static int dashboard_horizontal_card_width = 2131165328;
    public static int decimal_half_space = 2131165329;
    public static int decimal_large_space = 2131165330;
    public static int decimal_medium_space = 2131165331;
    public static int decimal_small_space = 2131165332;
    public static int decimal_xlarge_space = 2131165333;
    public static int default_corner_radius = 2131165335;
    public static int edittext_min_width = 2131165387;
    public static int fab_list_bottom_padding = 2131165423;
    public static int file_loading_button_bottom_margin = 2131165427;
    public static int file_loading_button_right_margin = 2131165428;
    public static int gallery_actions_height = 2131165430;
    public static int gallery_add_button_margin = 2131165431;
    public static int gallery_add_button_size = 2131165432;
    public static int gallery_image_margin = 2131165433;
    public static int gallery_image_size = 2131165434;
    public static int gallery_progressbar_height = 2131165435;
    public static int gallery_spacing = 2131165436;
    public static int horizontal_divider_thickness = 2131165444;
    public static int huge_space = 2131165445;
    public static int icon_button_size = 2131165446;
    public static int keyboard_button_height = 2131165496;
    public static int large_space = 2131165497;
    public static int left_space_with_icon = 2131165498;
    public static int list_above_fab_bottom_padding = 2131165499;
    public static int list_item_left_space = 2131165500;
    public static int list_item_right_space = 2131165501;
    public static int list_item_widget_icon_size = 2131165502;
    /**
     * After list_item_widget_icon_size at 2131165502 the values jump by 389 to 2131165891 here,
     * and 2131165892 is skipped before material_button_corner_radius.
     */
    public static int material_app_bar_elevation = 2131165891;
    public static int material_button_corner_radius = 2131165893;
    public static int material_button_widget_width = 2131165894;
    public static int medium_small_space = 2131165932;
    public static int medium_space = 2131165933;
    public static int minimal_space = 2131165934;
    /**
     * new_coupon_description_width at 2131166133 sits 199 above minimal_space at 2131165934.
     */
    public static int new_coupon_description_width = 2131166133;
    public static int new_coupon_side_padding = 2131166134;
    /**
     * numeric_keyboard_height through percent_button_padding hold 21 consecutive values,
     * 2131166150 to 2131166170, ten of them onboarding_ fields at 2131166151 to 2131166160.
     */
    public static int numeric_keyboard_height = 2131166150;
    public static int onboarding_button_radius_corner = 2131166151;
    public static int onboarding_setup_choice_height = 2131166152;
    public static int onboarding_setup_final_item = 2131166153;
    public static int onboarding_setup_skip_button_height = 2131166154;
    public static int onboarding_setup_step_title_margin_top = 2131166155;
    public static int onboarding_setup_steps_size = 2131166156;
    public static int onboarding_tutorial_body_horizontal_margin = 2131166157;
    public static int onboarding_tutorial_max_width = 2131166158;
    public static int onboarding_tutorial_title_horizontal_margin = 2131166159;
    public static int onboarding_tutorial_title_top_margin = 2131166160;
    public static int one_line_list_item_height = 2131166161;
    public static int order_product_icon_size = 2131166162;
    public static int passcode_description_margin = 2131166163;
    public static int passcode_horizontal_space = 2131166164;
    public static int passcode_horizontal_space_small = 2131166165;
    public static int passcode_key_button_size = 2131166166;
    public static int passcode_title_margin = 2131166167;
    public static int password_dot_size = 2131166168;
    public static int password_dot_spacing = 2131166169;
    public static int percent_button_padding = 2131166170;
    public static int product_icon_size = 2131166172;
    public static int product_list_variation_image_size = 2131166173;
    public static int product_on_phone_size = 2131166174;
    public static int progress_medium_size = 2131166175;
    public static int progress_small_size = 2131166176;
    public static int ribbon_color_edit_text_preview_size = 2131166183;
    /**
     * From screen_bottom_padding at 2131166190 to simple_list_item_min_height_with_small_padding
     * at 2131166208, 19 fields hold 19 consecutive values across the screen_, section_, share_,
     * shipping_ and simple_ names.
     */
    public static int screen_bottom_padding = 2131166190;
    public static int screen_horizontal_padding = 2131166191;
    public static int screen_top_padding = 2131166192;
    public static int section_activity_primary_content_left_space = 2131166193;
    public static int section_bottom_padding = 2131166194;
    public static int section_horizontal_space = 2131166195;
    public static int section_top_padding = 2131166196;
    public static int section_vertical_space = 2131166197;
    public static int share_icon_size = 2131166198;
    public static int share_product_icon_size = 2131166199;
    public static int share_product_padding = 2131166200;
    public static int share_product_padding_left = 2131166201;
    public static int share_product_text_padding = 2131166202;
    public static int share_product_text_padding_right = 2131166203;
    public static int shipping_order_map_corners = 2131166204;
    public static int shipping_order_map_size = 2131166205;
    public static int simple_list_item_min_height = 2131166206;
    public static int simple_list_item_min_height_with_medium_padding = 2131166207;
    public static int simple_list_item_min_height_with_small_padding = 2131166208;
    /**
     * small_space at 2131166214 follows a skip of five values after 2131166208.
     */
    public static int small_space = 2131166214;
    /**
     * stub_button_bottom_margin through three_line_item_height fill 2131166216 to 2131166227,
     * twelve in a row, after 2131166215 is skipped.
     */
    public static int stub_button_bottom_margin = 2131166216;
    public static int swipe_action_width = 2131166217;
    public static int swipe_action_width_extended = 2131166218;
    public static int switch_widget_switch_bottom_padding = 2131166219;
    public static int tab_indicator_thickness = 2131166220;
    public static int tab_layout_height = 2131166221;
    public static int tab_layout_width = 2131166222;
    public static int tablet_keyboard_button_width = 2131166223;
    public static int text_widget_horizontal_padding = 2131166224;
    public static int text_widget_section_header_bottom_padding = 2131166225;
    public static int text_widget_text_bottom_padding = 2131166226;
    public static int three_line_item_height = 2131166227;
    public static int title_widget_top_margin = 2131166229;
    public static int today_screen_banner_corner_radius = 2131166230;
    public static int toolbar_height = 2131166231;
    public static int top_padding = 2131166240;
    public static int touch_target_min_size = 2131166241;
    /**
     * The 18 typography_ fields run without gaps from 2131166242 to 2131166259.
     */
    public static int typography_bottom_padding = 2131166242;
    public static int typography_group_bottom_padding = 2131166243;
    public static int typography_group_divider_size = 2131166244;
    public static int typography_horizontal_padding = 2131166245;
    /**
     * The 13 line spacing fields take 2131166246 to 2131166258 in spelling order, so Button
     * (2131166248) falls between Body2 and Caption.
     */
    public static int typography_text_line_spacing_extra_appearance_Body1 = 2131166246;
    public static int typography_text_line_spacing_extra_appearance_Body2 = 2131166247;
    public static int typography_text_line_spacing_extra_appearance_Button = 2131166248;
    public static int typography_text_line_spacing_extra_appearance_Caption = 2131166249;
    public static int typography_text_line_spacing_extra_appearance_Headline1 = 2131166250;
    public static int typography_text_line_spacing_extra_appearance_Headline2 = 2131166251;
    public static int typography_text_line_spacing_extra_appearance_Headline3 = 2131166252;
    public static int typography_text_line_spacing_extra_appearance_Headline4 = 2131166253;
    public static int typography_text_line_spacing_extra_appearance_Headline5 = 2131166254;
    public static int typography_text_line_spacing_extra_appearance_Headline6 = 2131166255;
    public static int typography_text_line_spacing_extra_appearance_Overline = 2131166256;
    public static int typography_text_line_spacing_extra_appearance_Subtitle1 = 2131166257;
    public static int typography_text_line_spacing_extra_appearance_Subtitle2 = 2131166258;
    public static int typography_top_padding = 2131166259;
    public static int variations_show_more_left_space = 2131166260;
    /**
     * The five widget_ fields and wizard_button_bottom_padding take 2131166264 to 2131166269
     * consecutively, and 2131166270 is then skipped.
     */
    public static int widget_bottom_margin = 2131166264;
    public static int widget_group_regular_bottom_margin = 2131166265;
    public static int widget_group_widget_bottom_margin = 2131166266;
    public static int widget_horizontal_margin = 2131166267;
    public static int widget_top_margin = 2131166268;
    public static int wizard_button_bottom_padding = 2131166269;
    /**
     * The space fields xlarge, xsmall, xxlarge, xxsmall and xxxlarge ascend from 2131166271 to
     * 2131166275 by spelling, so xxsmall_space (2131166274) holds a larger value than xlarge_space
     * (2131166271): value order follows the names, not the size words in them.
     */
    public static int xlarge_space = 2131166271;
    public static int xsmall_space = 2131166272;
    public static int xxlarge_space = 2131166273;
    public static int xxsmall_space = 2131166274;
    public static int xxxlarge_space = 2131166275;
}
