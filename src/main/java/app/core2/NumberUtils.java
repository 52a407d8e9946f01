/*
 * Unboxes nullable Double, Integer and Long values, returning zero of the matching primitive type
 * when the box is null.
 */
package app.core2;

public final class NumberUtils {
    public static final double toDoubleOrZero(Double d) {
        if (d != null) {
            return d.doubleValue();
        }
        return 0.0d;
    }

    public static final int toIntOrZero(Integer num) {
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    public static final long toLongOrZero(Long l) {
        if (l != null) {
            return l.longValue();
        }
        return 0L;
    }
}
