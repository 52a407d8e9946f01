/*
 * Static table of "learn more" links for each reports metric. It is filled once, when the class is
 * first loaded, with entries for VISITORS, ORDERS and CONVERSION. Each value is a list with an
 * English LocalizedLink followed by a Russian one, and their texts come from string resources
 * through AppResources. Any other metric has no entry, so EnumMap.get returns null for it.
 */
package av;

import app.reports.res.StringRes;

import app.reports3.ReportsMetric;

import java.util.EnumMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.di10.AppResources;

import app.support.LocalizedLink;

public final class ReportsLearnMoreTexts {
    /**
     * Raw EnumMap keyed by ReportsMetric whose values are lists of LocalizedLink, English first
     * and Russian second.
     */
    public static final EnumMap learnMoreByType;

    static {
        learnMoreByType = new EnumMap<>(ReportsMetric.class);

        // Strings are read once during class initialization, so AppResources must be usable before
        // first access. Resource changes made after that point are not reflected in the map.
        MapsKt.putAll(learnMoreByType, new Pair[]{
                TuplesKt.to(ReportsMetric.VISITORS, CollectionsKt.listOf(new LocalizedLink[]{
                        new LocalizedLink(AppResources.INSTANCE.getString(StringRes.reports_visitors_learn_more_eng),
                                LocalizedLink.Language.EN),
                        new LocalizedLink(AppResources.INSTANCE.getString(StringRes.reports_visitors_learn_more_ru),
                                LocalizedLink.Language.RU)
                })),
                TuplesKt.to(ReportsMetric.ORDERS, CollectionsKt.listOf(new LocalizedLink[]{
                        new LocalizedLink(AppResources.INSTANCE.getString(StringRes.reports_orders_learn_more_eng),
                                LocalizedLink.Language.EN),
                        new LocalizedLink(AppResources.INSTANCE.getString(StringRes.reports_orders_learn_more_ru),
                                LocalizedLink.Language.RU)
                })),
                TuplesKt.to(ReportsMetric.CONVERSION, CollectionsKt.listOf(new LocalizedLink[]{
                        new LocalizedLink(AppResources.INSTANCE.getString(StringRes.reports_conversions_learn_more_eng),
                                LocalizedLink.Language.EN), new LocalizedLink(
                        AppResources.INSTANCE.getString(StringRes.reports_conversions_learn_more_ru),
                        LocalizedLink.Language.RU)}))
        });
    }
}
