/*
 * Builds the text "DateTimestamp(timestamp=" followed by the raw long and a closing parenthesis.
 */
package app.reports3;

import kotlin.jvm.JvmInline;

@JvmInline
public final class DateTimestamp {
    public static String format(long j) {
        StringBuilder sb = new StringBuilder("DateTimestamp(timestamp=");
        sb.append(j);
        sb.append(")");
        return sb.toString();
    }
}
