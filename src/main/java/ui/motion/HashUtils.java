/*
 * Folds a long into a running hash: add its hash, then multiply.
 */
package ui.motion;

public final class HashUtils {
    public static int combineLongHash(int result, int multiplier, long value) {
        return (Long.hashCode(value) + result) * multiplier;
    }
}
