/*
 * Returns the last millisecond, 23:59:59.999, of the current day in the time zone held by the
 * repository's settings.
 */
package reports.time;

import reports.format.OrderDatesRepository;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class DateRangeUtils {
    public static Date endOfDay(OrderDatesRepository orderDatesRepository) {
        return new DateTime(new Date().getTime(), DateTimeZone.forTimeZone(orderDatesRepository.settings.getTimeZone())).withTime(23, 59, 59, 999).toDate();
    }
}
