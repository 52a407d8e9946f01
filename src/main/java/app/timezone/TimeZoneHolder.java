/*
 * Provides a lazily created singleton that resolves a `TimeZone` from the time zone string stored
 * in `AppConfig`. The nested `Holder` class delays construction until `Holder.INSTANCE` is first
 * read.
 */
package app.timezone;

import java.util.TimeZone;

public final class TimeZoneHolder {

    public static final class Holder {

        public static final TimeZoneHolder INSTANCE = new TimeZoneHolder();
    }

    public interface TimeZoneProvider {
        TimeZone getTimeZone();
    }

    public interface ConfigHook {
    }

    public final AppConfig config;
    public final DefaultTimeZoneProvider timeZoneProvider;
    public final LocaleHook hook;

    public TimeZoneHolder() {

        config = AppConfig.INSTANCE;
        timeZoneProvider = new DefaultTimeZoneProvider();
        hook = new LocaleHook();
    }

    public final class LocaleHook implements ConfigHook {
    }

    public final class DefaultTimeZoneProvider implements TimeZoneProvider {

        public TimeZone getTimeZone() {
            // Before settings arrive, or for any unrecognised ID such as "",
            // `TimeZone.getTimeZone` returns GMT.
            return TimeZone.getTimeZone(config.userLocale);
        }
    }
}
