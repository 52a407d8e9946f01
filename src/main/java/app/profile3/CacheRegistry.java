/*
 * Holds three shared, thread-safe raw maps as static fields, so every caller sees the same
 * instances.
 */
package app.profile3;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheRegistry {
    public static final ConcurrentHashMap primaryCache = new ConcurrentHashMap();
    public static final ConcurrentHashMap secondaryCache = new ConcurrentHashMap();
    public static final ConcurrentHashMap tertiaryCache = new ConcurrentHashMap();
}
