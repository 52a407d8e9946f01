package androidx.camera.core.impl;

/**
 * The build's shared string helper under the short name that its users give it: {@link #a} joins two values into
 * one string, as {@code first + second} does.
 */
public final class h_2 {

    private h_2() {
    }

    public static String a(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}
