/*
 * View id constants for the scanner screens: the container activity, the barcode, code selection,
 * finder, QR, generic and shopping-cart scanner fragments, toolbar parts, option items and list
 * items. All fields are mutable public ints with no behaviour, and several values are shared with
 * other id holders.
 */
package app.scanner.res;

public final class ScannerIds {
  /**
   * Same value as MlKitViewIds.activity_container_frame_layout, so both names refer to one view.
   */
  public static int activity_container_frame_layout = 2131361871;

  public static int create_product = 2131362117;

  /**
   * flash, flash_icon and flash_title hold consecutive values.
   */
  public static int flash = 2131362344;

  public static int flash_icon = 2131362345;

  public static int flash_title = 2131362346;

  public static int fragment_barcode_scanner_overlay = 2131362415;

  public static int fragment_barcode_scanner_scanner_hint = 2131362416;

  /**
   * The three code selection ids are consecutive and belong to the fragment_code_selection layout
   * by name.
   */
  public static int fragment_code_selection_linear_layout_numbers_container = 2131362478;

  public static int fragment_code_selection_text_widget_description = 2131362479;

  public static int fragment_code_selection_text_widget_title = 2131362480;

  /**
   * The six finder scanner ids run consecutively up to the unknown product barcode view id.
   */
  public static int fragment_finder_scanner_fragment_container = 2131362683;

  public static int fragment_finder_scanner_keyboard = 2131362684;

  public static int fragment_finder_scanner_overlay = 2131362685;

  public static int fragment_finder_scanner_toolbar_container = 2131362686;

  public static int fragment_finder_scanner_toolbar_layout = 2131362687;

  public static int fragment_finder_scanner_unknown_product_barcode_view = 2131362688;

  public static int fragment_qr_code_scanner_toolbar_layout = 2131363254;

  public static int fragment_qr_scanner_fragment_container = 2131363255;

  public static int fragment_scanner_fragment_container = 2131363336;

  public static int fragment_scanner_overlay = 2131363337;

  public static int fragment_scanner_toolbar_layout = 2131363338;

  /**
   * The six shopping cart scanner ids run consecutively up to the toolbar layout id.
   */
  public static int fragment_shopping_cart_scanner_fragment_container = 2131363362;

  public static int fragment_shopping_cart_scanner_linear_layout_add_custom_item = 2131363363;

  public static int fragment_shopping_cart_scanner_overlay = 2131363364;

  public static int fragment_shopping_cart_scanner_scanner_add_custom_item = 2131363365;

  public static int fragment_shopping_cart_scanner_text_view_barcode = 2131363366;

  public static int fragment_shopping_cart_scanner_toolbar_layout = 2131363367;

  public static int link_existing = 2131363866;

  public static int more_options = 2131363987;

  public static int more_options_button = 2131363988;

  public static int no_option = 2131364039;

  public static int options = 2131364123;

  public static int ship_option = 2131364372;

  /**
   * toolbar and toolbar_container are consecutive, but toolbar_title is not adjacent to them.
   */
  public static int toolbar = 2131364509;

  public static int toolbar_container = 2131364510;

  public static int toolbar_title = 2131364515;

  public static int upc = 2131364544;

  /**
   * The two tracking number item ids are consecutive and named after the
   * view_tracking_number_select_item layout.
   */
  public static int view_tracking_number_select_item_horizontal_divider = 2131364902;

  public static int view_tracking_number_select_item_text_widget_number = 2131364903;

  public static int view_unknown_upc_root_linear_layout = 2131364912;
}
