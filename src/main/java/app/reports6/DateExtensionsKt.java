/*
 * Gives a Joda DateTime the last millisecond of its own day, 23:59:59.999, returning a new
 * instance.
 */
package app.reports6;

import kotlin.jvm.JvmName;

import org.joda.time.DateTime;

public final class DateExtensionsKt {
    @JvmName(name = "withEndTimeOfDayExtension")
    public static final DateTime withEndTimeOfDay(DateTime $this$withEndTimeOfDay) {
        return $this$withEndTimeOfDay.withTime(23, 59, 59, 999);
    }
}
