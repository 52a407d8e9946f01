/*
 * View ids for the ML Kit surface; activity_container_frame_layout shares its value with
 * ScannerIds.
 */
package app.res.mlkit;

public final class MlKitViewIds {
  public static int activity_container_frame_layout = 2131361871;
  public static int ml_kit_surface = 2131363980;
  public static int view_ml_kit_surface_graphic_overlay = 2131364698;
  public static int view_ml_kit_surface_preview_view = 2131364699;
}
