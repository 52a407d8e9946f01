package common;

/**
 * Ends a toString text: appends the last value and the closing text to the builder and returns the whole.
 */
public final class BuilderUtils {
    private BuilderUtils() {
    }

    public static String appendWithSuffix(int value, String suffix, StringBuilder sb) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendWithSuffix(Object value, String suffix, StringBuilder sb) {
        return sb.append(value).append(suffix).toString();
    }
}
