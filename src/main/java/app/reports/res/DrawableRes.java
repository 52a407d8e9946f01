/*
 * Holds integer ids of drawable resources for the reports screens: backgrounds, a progress
 * drawable, a calendar selector, chart gradient shapes and vector images, all in non-final static
 * fields.
 */
package app.reports.res;

public final class DrawableRes {
    public static int background_loading_proportional_horizontal_view = 2131230870;
    public static int background_reports_dashboard = 2131230877;
    public static int background_view_line_chart_info = 2131230878;
    public static int progress_reports = 2131231268;
    public static int selector_calendar = 2131231303;
    public static int shape_chart_accent_gradient = 2131231323;
    public static int shape_chart_green_gradient = 2131231324;
    /**
     * Two plain calendar vectors are listed, one named disable, apart from the selector above.
     */
    public static int vec_calendar = 2131231408;
    public static int vec_calendar_disable = 2131231409;
    public static int vec_ecw_orders_purple = 2131231481;
    /**
     * The left and right arrow vectors are separate ids, one per direction.
     */
    public static int vec_reports_arrow_left_accent = 2131231670;
    public static int vec_reports_arrow_right_accent = 2131231671;
    public static int vec_reports_card = 2131231672;
    public static int vec_reports_cart = 2131231673;
    public static int vec_reports_eye = 2131231674;
}
