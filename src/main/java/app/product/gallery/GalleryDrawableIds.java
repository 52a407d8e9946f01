/*
 * Static, non-final int identifiers for gallery and product drawables: border and progress shapes,
 * camera, image error, ribbon tail and two video play buttons.
 */
package app.product.gallery;

public final class GalleryDrawableIds {
    public static int sh_gallery_border = 2131231308;
    public static int sh_progress_horizontal = 2131231313;
    public static int vec_camera_alt_accent_fg = 2131231410;
    public static int vec_ecw_gallery_image_error_transparency = 2131231475;
    public static int vec_ribbon_tail_cut = 2131231679;
    public static int vec_video_play_button_large = 2131231721;
    public static int vec_video_play_button_small = 2131231722;
}
