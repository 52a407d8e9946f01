package app.core2;

import java.util.Locale;

public final class TextUtils2 {
    public static final String toLowerCaseLocale(String text) {
        // Output depends on the device's locale, so the same input can lower-case differently
        // across devices.
        return text.toLowerCase(Locale.getDefault());
    }

    /** A status name as the analytics events carry it: lower-cased, as {@link #toLowerCaseLocale} does. */
    public static final String toAnalyticsValue(String text) {
        return toLowerCaseLocale(text);
    }

    /** A country code in the one case that codes are compared in, so "us" and "US" match. */
    public static final String normalizeCountryCode(String code) {
        return code.toLowerCase(Locale.ROOT);
    }
}
