/*
 * Static helpers on raw long timestamps: isEqual compares two values directly, and format wraps
 * one as UnixTimestamp(timestamp=<value>).
 */
package app.reports3;

import kotlin.jvm.JvmInline;

@JvmInline
public final class UnixTimestamp {
    public static final boolean isEqual(long j, long j2) {
        return j == j2;
    }

    public static String format(long j) {
        StringBuilder sb = new StringBuilder("UnixTimestamp(timestamp=");
        sb.append(j);
        sb.append(")");
        return sb.toString();
    }
}
