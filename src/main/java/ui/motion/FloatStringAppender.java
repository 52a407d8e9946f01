/*
 * Appends a float and a terminator character, then returns the builder's whole text.
 */
package ui.motion;

public final class FloatStringAppender {
    public static String appendFloat(StringBuilder builder, float value, char terminator) {
        builder.append(value);
        builder.append(terminator);
        return builder.toString();
    }
}
