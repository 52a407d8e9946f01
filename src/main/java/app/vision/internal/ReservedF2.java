/*
 * Final class without fields; calling equals or hashCode throws NullPointerException.
 */
package app.vision.internal;

public final class ReservedF2 {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
