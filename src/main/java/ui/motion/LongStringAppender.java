/*
 * Appends a long and a terminator character, then returns the builder's whole text.
 */
package ui.motion;

public final class LongStringAppender {
    public static String appendLong(StringBuilder builder, long value, char terminator) {
        builder.append(value);
        builder.append(terminator);
        return builder.toString();
    }
}
