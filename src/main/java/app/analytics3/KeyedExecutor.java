/*
 * Hands out one KeyedExecutor per string key, creating it on first request and caching it in a
 * static insertion-ordered map. Callers asking with the same key share that instance's
 * IdentityStore and TaskQueue.
 */
package app.analytics3;

import java.util.LinkedHashMap;

import kotlin.jvm.JvmStatic;

public final class KeyedExecutor {

    public static final LinkedHashMap instances = new LinkedHashMap();

    public static final Object lock = new Object();


    public final IdentityStore identityStore = new IdentityStore();

    public final TaskQueue taskQueue = new TaskQueue();


    public static final class Companion {

        @JvmStatic
        public static KeyedExecutor forKey(String key) {
            Object value;
            // Lookup and insert run under one static lock, so concurrent first requests for the
            // same key still produce a single instance.
            synchronized (KeyedExecutor.lock) {
                LinkedHashMap linkedHashMap = KeyedExecutor.instances;
                KeyedExecutor keyedExecutor = (KeyedExecutor) linkedHashMap.get(key);
                if (keyedExecutor == null) {
                    keyedExecutor = new KeyedExecutor();
                    linkedHashMap.put(key, keyedExecutor);
                }
                value = keyedExecutor;
            }
            return (KeyedExecutor) value;
        }
    }
}
