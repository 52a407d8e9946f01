/*
 * Static date helpers built on Joda-Time and java.util.Calendar: start and end of a day, whole
 * days between two instants, the current time in a chosen unit, and copying selected calendar
 * fields from one date onto another. The Joda-based methods work in the default time zone;
 * copyFields uses the zone passed in.
 */
package app.core2;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.JvmField;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalTime;

public final class DateUtils2 {
    @JvmField
    public static final TimeUnit TIME_UNIT = TimeUnit.SECONDS;

    @JvmStatic
    @JvmOverloads
    public static final Date endOfDay(Date date) {
        // withTime sets milliseconds to zero, so the result is 23:59:59.000 and an instant such as
        // 23:59:59.500 on that day falls after it.
        LocalTime time = new LocalTime(23, 59, 59);
        return new DateTime(date.getTime()).withTime(time).toDate();
    }

    public static Date endOfToday() {
        return endOfDay(new Date());
    }

    @JvmStatic
    @JvmOverloads
    public static final Date startOfDay(Date date) {
        return new DateTime(date.getTime()).withTimeAtStartOfDay().toDate();
    }

    /** Moves the calendar to the start of its day (00:00:00.000) in the calendar's own zone. */
    @JvmStatic
    public static final void normalize(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    @JvmStatic
    public static final int daysBetween(long from, long to) {
        // Compares calendar dates only, ignoring time of day: 23:00 on one day to 01:00 the next
        // gives 1, and the result is negative when to is on an earlier day than from.
        return Days.daysBetween(new DateTime(from).toLocalDate(), new DateTime(to).toLocalDate()).getDays();
    }

    @JvmStatic
    public static final int daysBetweenDates(Date from, Date to) {
        return daysBetween(from.getTime(), to.getTime());
    }

    @JvmStatic
    public static final long currentTimeIn(TimeUnit timeUnit) {
        return timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    /**
     * Each Calendar field constant in iArr is read from date2 and set on a calendar holding date;
     * passing HOUR_OF_DAY and MINUTE yields date's day with date2's hour and minute, and passing
     * no fields returns date unchanged.
     */
    public static Date copyFields(TimeZone timeZone, Date date, Date date2, int... iArr) {
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTime(date);
        Calendar calendar2 = Calendar.getInstance(timeZone);
        calendar2.setTime(date2);
        for (int i : iArr) {
            calendar.set(i, calendar2.get(i));
        }
        return calendar.getTime();
    }
}
