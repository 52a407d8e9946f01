/*
 * Drawable ids for an add icon and flash on and off icons.
 */
package app.scanner.res;

public final class ScannerDrawables {
  public static int vec_add_small_bluish = 2131231384;

  public static int vec_ecw_flash_off = 2131231472;

  public static int vec_ecw_flash_on = 2131231473;
}
