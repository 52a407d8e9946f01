/*
 * Holds string resource ids for learn-more texts, one eng and one ru id for each of conversions,
 * orders and visitors.
 */
package app.reports.res;

public final class StringRes {
    public static int reports_conversions_learn_more_eng = 2131954781;
    public static int reports_conversions_learn_more_ru = 2131954782;
    public static int reports_orders_learn_more_eng = 2131954785;
    public static int reports_orders_learn_more_ru = 2131954786;
    public static int reports_visitors_learn_more_eng = 2131954808;
    public static int reports_visitors_learn_more_ru = 2131954809;
}
