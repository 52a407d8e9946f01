/*
 * Appends a boolean and a terminator character, then returns the builder's whole text.
 */
package ui.motion;

public final class BooleanStringAppender {
    public static String appendBoolean(StringBuilder builder, boolean value, char terminator) {
        builder.append(value);
        builder.append(terminator);
        return builder.toString();
    }
}
