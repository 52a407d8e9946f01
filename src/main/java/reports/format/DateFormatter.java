/*
 * Formats report dates through the shared order date formatter. A single date shows a relative day
 * label when one exists and a short date otherwise. A range of up to a day shows only its start,
 * and a longer range uses compact range text.
 */
package reports.format;

import android.content.res.Resources;
import android.os.LocaleList;

import app.format.FormatterRegistry;
import app.format.OrderDateFormatter;

import datesplit.DateRangeSplitter;

import androidx.core.os.LocaleListCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import org.joda.time.DateTime;
import org.joda.time.Hours;

public final class DateFormatter {
    public final Locale locale;
    public final DateRangeSplitter settings;

    public DateFormatter(DateRangeSplitter dateRangeSplitter) {
        this.settings = dateRangeSplitter;
        LocaleList localeList = Resources.getSystem().getConfiguration().getLocales();
        Object obj = LocaleListCompat.getEmptyLocaleList();
        // Takes the first locale of the system configuration, not the app's own.
        this.locale = localeList.get(0);
    }

    public String formatDateOrDay(Date date) {
        OrderDateFormatter orderDateFormatter = FormatterRegistry.orderDateFormatter;
        String str = orderDateFormatter.formatter.describeDaysAgo(date).getText();
        // When describeDaysAgo gives no text, the short date format is used instead.
        return str == null ? orderDateFormatter.formatDateShort(date) : str;
    }

    public String formatDate(Date date) {
        FormatterRegistry.orderDateFormatter.getClass();
        // Always day.month.year in the default locale, so day 5 of month 3 prints as 05.03
        // followed by the four-digit year.
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date);
    }

    public String formatDateRange(Date date, Date date2) {
        Hours hoursBetween = Hours.hoursBetween(new DateTime(date), new DateTime(date2));
        // Counts whole hours between the dates. A span of 24 hours or less, including a negative
        // one, shows just the start date. At 25 hours or more the range text is used, with the
        // spaced dash tightened so the ends read "a–b".
        return hoursBetween.getHours() <= TimeUnit.DAYS.toHours(1L) ? formatDateOrDay(date) : StringsKt.replace(FormatterRegistry.orderDateFormatter.formatRange(date, date2), " – ", "–", false);
    }
}
