package hashing;

/**
 * Steps of a field-by-field hashCode: each adds one field's hash to the running result, then
 * multiplies.
 */
public final class HashUtils {

    private HashUtils() {
    }

    /**
     * The value's hash is added before multiplying, so the argument order changes the result.
     */
    public static int combine(int value, int result, int multiplier) {
        return (Integer.hashCode(value) + result) * multiplier;
    }

    /**
     * Same step as combine, for an int field nested inside a longer chain.
     */
    public static int combineIntHash(int value, int result, int multiplier) {
        return combine(value, result, multiplier);
    }
}
