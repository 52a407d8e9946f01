/*
 * Joins two values with the string first: concat(5, "a") yields "a5".
 */
package strings;

public final class StringConcatenator {
    public static String concat(Object obj, String str) {
        return new StringBuilder(str).append(obj).toString();
    }
}
