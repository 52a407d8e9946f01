/*
 * Layout ids; activity_container has the same value as in ScannerLayouts.
 */
package app.res.mlkit;

public final class MlKitLayouts {
  public static int activity_container = 2131558438;
  public static int fragment_vision_base = 2131558657;
  public static int view_ml_kit_surface = 2131558928;
}
