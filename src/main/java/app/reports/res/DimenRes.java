/*
 * Holds integer ids of dimension resources for button sizes, chart height and width, and reports
 * cell, item and margin sizes; the fields are static but not final, so any code can reassign them.
 */
package app.reports.res;

public final class DimenRes {
    public static int big_button_size = 2131165273;
    public static int detail_chart_height = 2131165384;
    public static int medium_button_size = 2131165931;
    public static int reports_aggregated_data_cell_height = 2131166177;
    public static int reports_horizontal_view_radius = 2131166178;
    public static int reports_progress_bar_size = 2131166179;
    public static int reports_proportional_cell_height = 2131166180;
    public static int reports_store_item_height = 2131166181;
    public static int reports_thumbnail_page_margin = 2131166182;
    public static int thumbnail_chart_width = 2131166228;
}
