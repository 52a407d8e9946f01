/*
 * Holds integer layout resource ids for the reports screens (a dialog, fragments, list items, a
 * marker and custom views), stored in non-final static fields.
 */
package app.reports.res;

public final class LayoutRes {
    /**
     * Only one dialog layout is listed; period selection also has fragment layouts for periods,
     * custom period and time range selection.
     */
    public static int dialog_report_period = 2131558473;
    public static int fragment_conversions = 2131558530;
    public static int fragment_orders = 2131558594;
    public static int fragment_reports_custom_period = 2131558628;
    public static int fragment_reports_dashboard = 2131558629;
    public static int fragment_reports_detail = 2131558630;
    public static int fragment_reports_detail_pager = 2131558631;
    public static int fragment_reports_periods = 2131558632;
    public static int fragment_reports_store = 2131558633;
    /**
     * Thumbnail and detail screens each have a plain and a pager layout.
     */
    public static int fragment_reports_thumbnail = 2131558634;
    public static int fragment_reports_thumbnail_pager = 2131558635;
    public static int fragment_time_range_selection = 2131558653;
    public static int fragment_visitors = 2131558658;
    public static int item_compare_selection = 2131558710;
    public static int item_report_value = 2131558732;
    public static int item_reports_dashboard = 2131558733;
    public static int item_reports_dashboard_period = 2131558734;
    public static int item_reports_store = 2131558735;
    public static int marker_report = 2131558756;
    /**
     * The view layouts back the chart block, progress block, proportional views, header,
     * aggregated info and line chart values.
     */
    public static int view_chart_block = 2131558895;
    public static int view_orders_proportional = 2131558956;
    public static int view_progress_block = 2131558969;
    public static int view_reports_aggregated_info = 2131558973;
    public static int view_reports_header = 2131558974;
    public static int view_reports_line_chart_values = 2131558975;
    public static int view_reports_proportional_horizontal_view = 2131558976;
    public static int view_visitors_proportional = 2131559006;
}
