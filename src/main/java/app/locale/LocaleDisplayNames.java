/*
 * Gives a language tag's display name in the default locale, lowercased and then first letter
 * capitalized, so "en-US" can yield "English (united states)".
 */
package app.locale;

import java.util.Locale;

public final class LocaleDisplayNames {
    public static String languageDisplayName(String languageTag) {
        String displayName = Locale.forLanguageTag(languageTag).getDisplayName().toLowerCase(Locale.ROOT);
        if (displayName.length() > 0) {
            displayName = Character.toUpperCase(displayName.charAt(0)) + displayName.substring(1);
        }
        return displayName;
    }
}
