/*
 * Folds a boolean into a running hash: add its hash, then multiply by seed.
 */
package ui.motion;

public final class BooleanHashUtils {
    public static int combineBooleanHash(int hash, int seed, boolean value) {
        return (hash + Boolean.hashCode(value)) * seed;
    }
}
