/*
 * Holds integer view ids for the reports screens, grouped by the fragment, item or view prefix in
 * each name. Each field is a static int that layout and view code compare against, so two fields
 * with equal values could not be told apart in a lookup. The fields are not final, so any code can
 * reassign them.
 */
package app.reports.res;

public final class IdRes {
    /**
     * Fields prefixed chart belong together: the chart itself, its block, date, title, value,
     * percents and a load marker with its dots.
     */
    public static int chart = 2131362024;
    public static int chart_block = 2131362025;
    public static int chart_date = 2131362026;
    public static int chart_date_block = 2131362027;
    public static int chart_load_marker = 2131362028;
    public static int chart_load_marker_dots = 2131362029;
    public static int chart_percents = 2131362030;
    public static int chart_title = 2131362031;
    public static int chart_value = 2131362032;
    /**
     * The conversions group has the suffix set shared with orders and visitors (card widget, learn
     * more, nested scroll, scrollable content, swipe refresh layout, tablayout), plus a linechart
     * dropdown.
     */
    public static int fragment_conversions_card_widget = 2131362499;
    public static int fragment_conversions_learn_more = 2131362500;
    public static int fragment_conversions_linechart_dropdown = 2131362501;
    public static int fragment_conversions_nested_scroll = 2131362502;
    public static int fragment_conversions_scrollable_content = 2131362503;
    public static int fragment_conversions_swipe_refresh_layout = 2131362504;
    public static int fragment_conversions_tablayout = 2131362505;
    /**
     * Orders ids use the same suffixes as the conversions group, so code handling both can follow
     * one pattern.
     */
    public static int fragment_orders_card_widget = 2131362950;
    public static int fragment_orders_learn_more = 2131362952;
    public static int fragment_orders_linechart_dropdown = 2131362953;
    public static int fragment_orders_nested_scroll = 2131362955;
    public static int fragment_orders_scrollable_content = 2131362956;
    public static int fragment_orders_swipe_refresh_layout = 2131362963;
    public static int fragment_orders_tablayout = 2131362964;
    /**
     * A single id for the site visitors section of the report details fragment.
     */
    public static int fragment_report_details_section_site_visitors = 2131363279;
    /**
     * The aggregated view and its legends are two separate ids.
     */
    public static int fragment_reports_aggregated_view = 2131363280;
    public static int fragment_reports_aggregated_view_legends = 2131363281;
    public static int fragment_reports_container = 2131363282;
    /**
     * Custom period ids cover the apply control and the start and end date views.
     */
    public static int fragment_reports_custom_period_apply = 2131363283;
    public static int fragment_reports_custom_period_end_date = 2131363284;
    public static int fragment_reports_custom_period_start_date = 2131363285;
    /**
     * Dashboard ids: calendar, period_rv, progressbar, rv, subtitle and title.
     */
    public static int fragment_reports_dashboard_calendar = 2131363286;
    public static int fragment_reports_dashboard_period_rv = 2131363287;
    public static int fragment_reports_dashboard_progressbar = 2131363288;
    public static int fragment_reports_dashboard_rv = 2131363289;
    public static int fragment_reports_dashboard_subtitle = 2131363290;
    public static int fragment_reports_dashboard_title = 2131363291;
    /**
     * Header ids include next and previous controls, a reset selection control, a linechart with
     * its legends, and growth, summary and selected info views.
     */
    public static int fragment_reports_header_container = 2131363292;
    public static int fragment_reports_header_growth = 2131363293;
    public static int fragment_reports_header_linechart = 2131363294;
    public static int fragment_reports_header_linechart_legends = 2131363295;
    public static int fragment_reports_header_next = 2131363296;
    public static int fragment_reports_header_previous = 2131363297;
    public static int fragment_reports_header_progress_bar = 2131363298;
    public static int fragment_reports_header_reset_selection = 2131363299;
    public static int fragment_reports_header_selected_info = 2131363300;
    public static int fragment_reports_header_subtitle = 2131363301;
    public static int fragment_reports_header_summary = 2131363302;
    public static int fragment_reports_header_title = 2131363303;
    public static int fragment_reports_proportional_view = 2131363304;
    /**
     * Store ids keep separate data error and network error containers next to the content
     * container, so each state has its own view.
     */
    public static int fragment_reports_store_card_widget = 2131363305;
    public static int fragment_reports_store_content_container = 2131363306;
    public static int fragment_reports_store_data_error_container = 2131363307;
    public static int fragment_reports_store_network_error_container = 2131363308;
    public static int fragment_reports_store_recycler_view = 2131363309;
    public static int fragment_reports_store_swipe_refresh_layout = 2131363310;
    /**
     * Time range ids cover the dates block, the from and to date blocks and the apply button.
     */
    public static int fragment_time_range_dates_block = 2131363420;
    public static int fragment_time_range_from_date_block = 2131363421;
    public static int fragment_time_range_selection_button_apply = 2131363422;
    public static int fragment_time_range_to_date_block = 2131363423;
    /**
     * Visitor details ids: two proportional horizontal views, one for customers and one for
     * devices, and a linechart dropdown.
     */
    public static int fragment_visitor_details_customers_proportional_horizontal_view = 2131363456;
    public static int fragment_visitor_details_devices_proportional_horizontal_view = 2131363457;
    public static int fragment_visitor_details_linechart_dropdown = 2131363458;
    /**
     * The visitors group matches the conversions and orders suffixes but has no linechart dropdown
     * of its own.
     */
    public static int fragment_visitors_card_widget = 2131363459;
    public static int fragment_visitors_learn_more = 2131363460;
    public static int fragment_visitors_nested_scroll = 2131363461;
    public static int fragment_visitors_scrollable_content = 2131363462;
    public static int fragment_visitors_swipe_refresh_layout = 2131363463;
    public static int fragment_visitors_tablayout = 2131363464;
    /**
     * Compare selection items have a title and a description id.
     */
    public static int item_compare_selection_description = 2131363649;
    public static int item_compare_selection_title = 2131363650;
    /**
     * Dashboard items: container, growth, period title, title and value.
     */
    public static int item_reports_dashboard_container = 2131363724;
    public static int item_reports_dashboard_growth = 2131363725;
    public static int item_reports_dashboard_period_title = 2131363726;
    public static int item_reports_dashboard_title = 2131363727;
    public static int item_reports_dashboard_value = 2131363728;
    /**
     * Store items add a line chart and a description to the same container, growth, title and
     * value set.
     */
    public static int item_reports_store_container = 2131363729;
    public static int item_reports_store_description = 2131363730;
    public static int item_reports_store_growth = 2131363731;
    public static int item_reports_store_line_chart = 2131363732;
    public static int item_reports_store_title = 2131363733;
    public static int item_reports_store_value = 2131363734;
    /**
     * Camel-case marker ids, one for period and one for revenue.
     */
    public static int markerPeriod = 2131363880;
    public static int markerRevenue = 2131363881;
    /**
     * One id per period button: custom, day, last thirty days, last week, lifetime, this month,
     * this week and this year.
     */
    public static int periodCustomButton = 2131364165;
    public static int periodDayButton = 2131364166;
    public static int periodLastThirtyDaysButton = 2131364167;
    public static int periodLastWeekButton = 2131364168;
    public static int periodLifetimeButton = 2131364169;
    public static int periodThisMonthButton = 2131364170;
    public static int periodThisWeekButton = 2131364171;
    public static int periodThisYearButton = 2131364172;
    /**
     * Progress block ids: image, load marker with dots, progress, sub value, title and value.
     */
    public static int progress_block_image = 2131364223;
    public static int progress_block_load_marker = 2131364224;
    public static int progress_block_load_marker_dots = 2131364225;
    public static int progress_block_progress = 2131364226;
    public static int progress_block_sub_value = 2131364227;
    public static int progress_block_title = 2131364228;
    public static int progress_block_value = 2131364229;
    /**
     * Report detail ids for the calendar and the progress bars section, plus thumbnail block and
     * value field ids.
     */
    public static int reportDetailCalendar = 2131364245;
    public static int reportDetailProgressBarsSection = 2131364246;
    public static int reportThumbnailBlock = 2131364247;
    public static int reportValueField = 2131364248;
    /**
     * Report detail blocks come in two kinds, progress blocks and chart blocks, each named by its
     * metric.
     */
    public static int report_detail_added_to_cart_progress_block = 2131364249;
    public static int report_detail_placed_orders_chart_block = 2131364250;
    public static int report_detail_placed_orders_progress_block = 2131364251;
    public static int report_detail_product_views_chart_block = 2131364252;
    public static int report_detail_revenue_chart_block = 2131364253;
    public static int report_detail_started_checkouts_progress_block = 2131364254;
    public static int report_detail_visitor_chart_block = 2131364255;
    public static int report_detail_visitors_progress_block = 2131364256;
    /**
     * Detail pager ids include next and previous period buttons, each with a separate area id,
     * plus a dates title, card widget, pager view and a statistics-not-available block.
     */
    public static int reportsDetailPagerCardWidget = 2131364258;
    public static int reportsDetailPagerDatesTitle = 2131364259;
    public static int reportsDetailPagerNextPeriodButton = 2131364260;
    public static int reportsDetailPagerNextPeriodButtonArea = 2131364261;
    public static int reportsDetailPagerPreviousPeriodButton = 2131364262;
    public static int reportsDetailPagerPreviousPeriodButtonArea = 2131364263;
    public static int reportsDetailPagerView = 2131364264;
    public static int reportsDetailStatisticsNotAvailableBlock = 2131364265;
    /**
     * Thumbnail ids cover orders, revenue, visitors and viewed products counts or charts, and the
     * thumbnail pager with its period, image, title, progress bar and view.
     */
    public static int reportsThumbnailOrdersBlock = 2131364266;
    public static int reportsThumbnailOrdersCount = 2131364267;
    public static int reportsThumbnailPagerBlock = 2131364268;
    public static int reportsThumbnailPagerPeriod = 2131364269;
    public static int reportsThumbnailPagerPeriodImage = 2131364270;
    public static int reportsThumbnailPagerPeriodTitle = 2131364271;
    public static int reportsThumbnailPagerProgressBar = 2131364272;
    public static int reportsThumbnailPagerTitle = 2131364273;
    public static int reportsThumbnailPagerView = 2131364274;
    public static int reportsThumbnailRevenueChart = 2131364275;
    public static int reportsThumbnailRevenueChartBlock = 2131364276;
    public static int reportsThumbnailRevenueTitle = 2131364277;
    public static int reportsThumbnailRevenueValue = 2131364278;
    public static int reportsThumbnailViewedProductsCount = 2131364279;
    public static int reportsThumbnailVisitorsChart = 2131364280;
    public static int reportsThumbnailVisitorsChartBlock = 2131364281;
    public static int reportsThumbnailVisitorsTitle = 2131364282;
    public static int reportsThumbnailVisitorsValue = 2131364283;
    /**
     * Line chart info ids pair actual and previous values with their dates.
     */
    public static int view_line_chart_info_actual_date = 2131364690;
    public static int view_line_chart_info_actual_value = 2131364691;
    public static int view_line_chart_info_previous_date = 2131364692;
    public static int view_line_chart_info_previous_value = 2131364693;
    /**
     * Visitors proportional horizontal view ids: container, labels, loading view and title.
     */
    public static int view_visitors_proportional_horizontal_view_container = 2131364923;
    public static int view_visitors_proportional_horizontal_view_labels = 2131364924;
    public static int view_visitors_proportional_horizontal_view_loading = 2131364925;
    public static int view_visitors_proportional_horizontal_view_title = 2131364926;
}
