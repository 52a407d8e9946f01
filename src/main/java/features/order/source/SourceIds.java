/*
 * Re-exports seven view ids from R, for the order source screen and the UTM data view, keeping R's
 * names. The fields are mutable statics set when the class loads.
 */
package features.order.source;

import com.ionos.ecommerce.R;

public final class SourceIds {
    public static int fragment_order_source_article = R.id.fragment_order_source_article;
    public static int fragment_order_source_card_widget = R.id.fragment_order_source_card_widget;
    public static int fragment_order_source_history_recycler = R.id.fragment_order_source_history_recycler;
    public static int fragment_order_source_utm = R.id.fragment_order_source_utm;
    public static int view_utm_data_date = R.id.view_utm_data_date;
    public static int view_utm_data_params = R.id.view_utm_data_params;
    public static int view_utm_data_source_title = R.id.view_utm_data_source_title;
}
