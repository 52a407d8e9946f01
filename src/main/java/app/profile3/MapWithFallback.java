/*
 * Pairs a string-keyed map with a default value that getOrFallback returns when a lookup finds
 * nothing.
 */
package app.profile3;

import java.util.Map;

public interface MapWithFallback<T> {

    Map<String, T> getValues();

    T getFallback();

    final class MapLookup {

        public static <T> T getOrFallback(MapWithFallback<T> map, String key) {
            // A null key is looked up as the empty string.
            if (key == null) {
                key = "";
            }

            Map<String, T> values = map.getValues();
            T candidate = values.get(key);

            if (candidate == null) {
                return map.getFallback();
            }

            return candidate;
        }
    }
}
