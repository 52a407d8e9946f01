package app.text;

/**
 * Cuts a value that a web view hands back JSON-encoded down to its text: drops {@code start}
 * characters at the front and {@code end} at the back (the surrounding quotes). A value too short
 * for both gives the empty string.
 */
public final class StringSanitizer {

    public static String sanitise(int start, int end, String value) {
        if (value == null || value.length() < start + end) {
            return "";
        }
        return value.substring(start, value.length() - end);
    }
}
