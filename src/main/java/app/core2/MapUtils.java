/*
 * Reverse lookup: returns the key of the first entry, in the map's iteration order, whose value
 * equals v, or the fallback k when v is null or no value matches.
 */
package app.core2;

import java.util.Map;

public final class MapUtils {
    public static <K, V> K findKeyByValue(Map<K, V> map, V v, K k) {
        if (v == null) {
            return k;
        }
        for (Map.Entry<K, V> entry : map.entrySet()) {
            if (v.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return k;
    }
}
