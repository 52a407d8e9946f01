package io.realm.kotlin.internal.interop;

/**
 * The short name of the field that the Realm accessors read before a native call: reading {@link #a}
 * initialises RealmInterop, which loads Realm's native library.
 */
public final class i0_2 {

    public static final int a = load();

    private i0_2() {
    }

    private static int load() {
        return RealmInterop.INSTANCE == null ? 1 : 0;
    }
}
