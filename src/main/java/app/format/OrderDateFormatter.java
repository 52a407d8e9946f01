/*
 * Produces order date and time text using the relative date formatter and the application context,
 * both taken from UtilsFeature at construction. Time-style output has its spaces replaced with
 * non-breaking spaces so the text cannot wrap there. The two order-date methods fill the same
 * two-argument order_date resource with a date part and a time part. formatRange chooses between a
 * relative days-ago label and Android's date-range formatting.
 */
package app.format;

import android.text.format.DateUtils;

import com.ecwid.android.intercommunication.AbstractApplication;

import java.util.Arrays;
import java.util.Date;

import kotlin.text.StringsKt;

import app.auth3.AppModule;
import app.auth3.RelativeDateFormatter;
import app.core2.DateUtils2;
import app.di10.AppResources;
import app.di10.UtilsFeature;
import app.format3.DateFormatter;
import app.transition2.AndroidResources;
import strings.R;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public final class OrderDateFormatter {
    public final RelativeDateFormatter formatter;
    public final AbstractApplication context;

    /**
     * Must run after UtilsFeature is initialized, because checkInitialized is called before its
     * date formatter is read.
     */
    public OrderDateFormatter() {
        AppModule utilsFeature = UtilsFeature.INSTANCE;
        this.context = utilsFeature.getApplication();
        utilsFeature.checkInitialized();
        DateFormatter dateFormatter = utilsFeature.priceFormat;
        this.formatter = dateFormatter == null ? null : dateFormatter;
    }

    public static void warmUp() {
    }

    /**
     * Returns the formatter's formatTimeUs text with spaces made non-breaking; formatOrderDateTime
     * uses it as the time argument.
     */
    public final String formatDate(Date date) {
        return this.formatter.formatTimeUs(date).replace(' ', '\u00a0');
    }

    /**
     * Compares only calendar years in the default time zone. A date in the current year gets the
     * short form; any other year gets the default form.
     */
    public final String formatDateShort(Date date) {
        LocalDate plusMonths = new DateTime().toLocalDate();
        LocalDate year = new DateTime(date).toLocalDate();
        return plusMonths.getYear() == year.getYear() ? this.formatter.formatShortDate(date) : this.formatter.formatDateDefault(date);
    }

    /**
     * Fills order_date with the date in the app zone and the non-breaking time from formatTime.
     */
    public final String formatOrderDate(Date dateTime) {
        AppResources appResources = AppResources.INSTANCE;
        int orderDate = R.string.order_date;
        Object[] args = {this.formatter.formatDateInAppZone(dateTime), formatTime(dateTime)};
        AndroidResources resources = appResources.resources;
        resources.getClass();
        Object[] argsCopy = Arrays.copyOf(args, 2);
        return resources.resources.getString(orderDate, argsCopy);
    }

    /**
     * Uses the same resource as formatOrderDate, but with the default date form and formatDate's
     * text.
     */
    public final String formatOrderDateTime(Date date) {
        AppResources appResources = AppResources.INSTANCE;
        int orderDate = R.string.order_date;
        Object[] args = {this.formatter.formatDateDefault(date), formatDate(date)};
        AndroidResources resources = appResources.resources;
        resources.getClass();
        Object[] argsCopy = Arrays.copyOf(args, 2);
        return resources.resources.getString(orderDate, argsCopy);
    }

    public final String formatRange(Date start, Date end) {
        String text;
        // This count runs from end to the current date. For example, a range that starts and ends
        // on the same day, with this count at 2, gets the relative label. A multi-day range, or a
        // count below 0 or of 4 or more, gets a platform range.
        int daysBetweenDates = DateUtils2.daysBetweenDates(end, new Date());
        // A single-day range within the last few days gets a relative label
        if (DateUtils2.daysBetweenDates(start, end) != 0 || daysBetweenDates < 0 || daysBetweenDates >= 4) {
            text = DateUtils.formatDateRange(context, start.getTime(), end.getTime(), 65536);
        } else {
            text = formatter.describeDaysAgo(end).getText();
            // When the relative description has no text, the short date of end is used instead.
            if (text == null) {
                text = formatDateShort(end);
            }
        }
        return text;
    }

    public final String formatTime(Date date) {
        return this.formatter.formatTime(date).replace(' ', '\u00a0');
    }
}
