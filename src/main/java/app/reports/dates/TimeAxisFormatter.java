/*
 * Chart axis formatter that turns an x value into a label by formatting the timestamp at that
 * index in the configured time zone, with a pattern chosen by the timescale. The constructor pulls
 * ChartTimeZoneProvider from the global Koin container, so Koin must be running before an instance
 * is built. On every call the whole timestamp list is formatted first and the index is looked up
 * afterwards. If the list is empty, the timescale has no pattern, or the index is outside the
 * list, the label is the index itself as text.
 */
package app.reports.dates;

import app.reports3.ReportsTimescale;
import app.timezone.TimeZoneHolder;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.koin.core.context.GlobalContext;

import server.endpoints.KoinAccess;

public final class TimeAxisFormatter extends ValueFormatter {
    /**
     * Picks the label pattern; only HOUR, MONTH, WEEK and DAY produce time or date labels.
     */
    public final ReportsTimescale period;
    /**
     * Epoch seconds, one per x index, so position i supplies the label for value i.
     */
    public final List<Long> timestamps;
    public final ChartTimeZoneProvider zoneProvider;

    public TimeAxisFormatter(ReportsTimescale reportsTimescale, List<Long> timestamps) {
        super();
        // Resolved eagerly from the global Koin context; construction fails if no
        // ChartTimeZoneProvider definition can be found.
        this.zoneProvider = (ChartTimeZoneProvider) KoinAccess.getKoin(GlobalContext.INSTANCE).get(Reflection.getOrCreateKotlinClass(ChartTimeZoneProvider.class), null, null);
        this.period = reportsTimescale;
        this.timestamps = timestamps;
    }

    @Override // com.github.mikephil.charting.formatter.ValueFormatter
    public final String getAxisLabel(float value, AxisBase axis) {
        List list;
        // The float is truncated toward zero, so 2.9 maps to index 2 and -0.5 to index 0.
        int i = (int) value;
        List<Long> list2 = this.timestamps;
        // An empty list skips all formatting and goes straight to the numeric fallback.
        if (!list2.isEmpty()) {
            ReportsTimescale reportsTimescale = this.period;
            ReportsTimescale reportsTimescale2 = ReportsTimescale.HOUR;
            ChartTimeZoneProvider timeZoneProvider = this.zoneProvider;
            if (reportsTimescale == reportsTimescale2) {
                Iterable<Long> iterable = list2;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                // Every branch builds a list as long as timestamps, which keeps list positions
                // matched to x indexes.
                for (Long l : iterable) {
                    timeZoneProvider.getClass();
                    // The zone comes from the provider's zoneSource, cast to
                    // DefaultTimeZoneProvider. Hour and minute are each padded to two digits, so 9
                    // hours 5 minutes gives 09:05.
                    LocalDateTime ofInstant = LocalDateTime.ofInstant(Instant.ofEpochSecond(l.longValue()), ((TimeZoneHolder.DefaultTimeZoneProvider) timeZoneProvider.zoneSource).getTimeZone().toZoneId());
                    arrayList.add(StringsKt.padStart(String.valueOf(ofInstant.getHour()), 2, '0') + ":" + StringsKt.padStart(String.valueOf(ofInstant.getMinute()), 2, '0'));
                }
                list = arrayList;
            } else if (reportsTimescale == ReportsTimescale.MONTH) {
                Iterable<Long> iterable2 = list2;
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                for (Long l2 : iterable2) {
                    timeZoneProvider.getClass();
                    // MMM gives the short month name in the default locale.
                    arrayList2.add(LocalDateTime.ofInstant(Instant.ofEpochSecond(l2.longValue()), ((TimeZoneHolder.DefaultTimeZoneProvider) timeZoneProvider.zoneSource).getTimeZone().toZoneId()).format(DateTimeFormatter.ofPattern("MMM")));
                }
                list = arrayList2;
            } else if (reportsTimescale == ReportsTimescale.WEEK) {
                Iterable<Long> iterable3 = list2;
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                for (Long l3 : iterable3) {
                    timeZoneProvider.getClass();
                    // EEE gives the short weekday name in the default locale.
                    arrayList3.add(LocalDateTime.ofInstant(Instant.ofEpochSecond(l3.longValue()), ((TimeZoneHolder.DefaultTimeZoneProvider) timeZoneProvider.zoneSource).getTimeZone().toZoneId()).format(DateTimeFormatter.ofPattern("EEE")));
                }
                list = arrayList3;
            } else if (reportsTimescale == ReportsTimescale.DAY) {
                Iterable<Long> iterable4 = list2;
                ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable4, 10));
                for (Long l4 : iterable4) {
                    timeZoneProvider.getClass();
                    // d is the unpadded day of month, so the fifth of March gives "5 Mar" in an
                    // English locale.
                    arrayList4.add(LocalDateTime.ofInstant(Instant.ofEpochSecond(l4.longValue()), ((TimeZoneHolder.DefaultTimeZoneProvider) timeZoneProvider.zoneSource).getTimeZone().toZoneId()).format(DateTimeFormatter.ofPattern("d MMM")));
                }
                list = arrayList4;
            } else {
                // Other timescales have no pattern, so every tick falls back to its index.
                list = null;
            }
        } else {
            list = null;
        }
        // getOrNull returns null for a negative or too-large index, which also leads to the
        // fallback; with three timestamps, value 3.0 yields "3".
        String str = list != null ? (String) CollectionsKt.getOrNull(list, i) : null;
        return str != null ? str : String.valueOf(i);
    }
}
