/*
 * Layout ids for the scanner screens, scanner toolbar, unknown UPC view and tracking number list
 * item.
 */
package app.scanner.res;

public final class ScannerLayouts {
  /**
   * Same value as MlKitLayouts.activity_container, so both names resolve to one layout.
   */
  public static int activity_container = 2131558438;

  public static int fragment_code_selection = 2131558527;

  public static int fragment_finder_scanner = 2131558558;

  public static int fragment_qr_code_scanner = 2131558625;

  public static int fragment_scanner = 2131558641;

  public static int fragment_shopping_cart_scanner = 2131558647;

  public static int v_toolbar_scanner = 2131558881;

  public static int v_unknown_upc = 2131558883;

  public static int view_tracking_number_select_item = 2131559000;
}
