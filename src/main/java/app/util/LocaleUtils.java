/*
 * Formats a Locale as its language code, followed by a hyphen and the lowercase country code when
 * one is set; null in gives null out.
 */
package app.util;

import org.apache.commons.lang3.StringUtils;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class LocaleUtils {
    public static final List<String> LEGACY_LANGUAGE_CODES = Arrays.asList("he", "yi", "id");

    public static String formatLocale(final Locale locale) {
        if (locale != null) {
            final StringBuilder sb = new StringBuilder();
            sb.append(locale.getLanguage());
            // For example Locale("pt", "BR") gives pt-br, while a locale with no country gives
            // just pt.
            if (StringUtils.isNotEmpty(locale.getCountry())) {
                sb.append("-");
                sb.append(locale.getCountry()
                                .toLowerCase(Locale.US));
            }
            return sb.toString();
        }
        return null;
    }
}
