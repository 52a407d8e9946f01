/*
 * Holds a static soft reference to a LocationsRegistry; the garbage collector may clear it, so
 * callers must handle null.
 */
package app.profile3;

import java.lang.ref.SoftReference;

public final class SoftCacheHolder {
    public static SoftReference<LocationsRegistry> ref;
    public static final SoftCacheHolder INSTANCE = new SoftCacheHolder();

    private SoftCacheHolder() {
    }
}
