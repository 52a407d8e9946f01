/*
 * Parses a possibly bare web address into a Uri, prefixing "//" when it has none so the text
 * parses as an authority, and filling in https when no scheme results.
 */
package app.core2;

import android.net.Uri;

import kotlin.text.StringsKt;

import text.StringFormatter;

public final class UriHelper {
    public static Uri parseUrl(final String s) {
        final String string = s.contains("//") ? s : StringFormatter.concat("//", s);
        final Uri parse = Uri.parse(string);
        final String scheme = parse.getScheme();
        boolean missingScheme;
        if (scheme != null && !StringsKt.isBlank(scheme)) {
            missingScheme = false;
        } else {
            missingScheme = true;
        }
        // Fall back to https when the address carries no scheme
        if (missingScheme) {
            return parse.buildUpon().scheme("https").build();
        }
        return parse;
    }
}
