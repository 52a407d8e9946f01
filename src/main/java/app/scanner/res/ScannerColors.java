/*
 * Color resource id for the scanner overlay.
 */
package app.scanner.res;

public final class ScannerColors {
  public static int scanner_overlay = 2131100710;
}
