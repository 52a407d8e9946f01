package androidx.camera.core.impl;

/**
 * The build's shared string helper under the short name that its users give it: {@link #a} joins its values into one
 * string in the order first, a, separator, b, last, as {@code first + a + separator + b + last} does.
 */
public final class e0_2 {

    private e0_2() {
    }

    public static String a(String first, String separator, int a, int b, String last) {
        return first + a + separator + b + last;
    }
}
