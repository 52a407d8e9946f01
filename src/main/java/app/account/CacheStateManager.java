/*
 * Shared state for cache listeners: a weakly keyed listener set, the lock that guards it, and a
 * logger.
 */
package app.account;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CacheStateManager {
    public static final Set<CacheStateListener> registeredListeners;
    public static final Object lock;
    public static final logging.Logger2 logTag;

    static {
        logTag = logging.LoggerFactory.getLogger("CacheStateManager");
        lock = new Object();
        registeredListeners = Collections.newSetFromMap(new WeakHashMap<>());
    }
}
