package io.realm.kotlin.internal.interop;

/**
 * The short name under which the Realm accessors hold a property key: Realm's PropertyKey value
 * class, boxed, with its key in {@link #a}. Two keys are the same column when their numbers are equal.
 */
public final class o_2 {

    public final long a;

    public o_2(long key) {
        this.a = key;
    }

    /** Whether the column key is this property key. */
    public static boolean a(long key, o_2 other) {
        return key == other.a;
    }

    public static boolean a(o_2 key, o_2 other) {
        return key.a == other.a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof o_2 && ((o_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
