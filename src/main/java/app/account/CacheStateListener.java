/*
 * Defines the cache-invalidation callback, with static entry points that add a listener to
 * CacheStateManager's shared set. All four register methods end in Registry.register2, which adds
 * the listener only while holding the manager's lock.
 */
package app.account;

import java.util.Set;

import kotlin.Unit;

public interface CacheStateListener {
    void onCacheInvalidated();

    static void register(CacheStateListener listener) {
        Registry.register2(listener);
    }

    static void register2(CacheStateListener listener) {
        Registry.register2(listener);
    }

    final class Registry {

        public static void register(CacheStateListener listener) {
            register2(listener);
        }

        public static void register2(CacheStateListener listener) {
            logging.Logger2 logTag = CacheStateManager.logTag;
            final Set<CacheStateListener> registeredListeners;
            synchronized (CacheStateManager.lock) {
                registeredListeners = CacheStateManager.registeredListeners;
                // The set is weakly keyed, so a listener with no other strong reference can vanish
                // after garbage collection; adding a duplicate changes nothing.
                registeredListeners.add(listener);
                CacheStateManager.logTag.log(
                        listener, registeredListeners, "register({}) -> {}");
                final Unit unit = Unit.INSTANCE;
            }
        }

    }
}
