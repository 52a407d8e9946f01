/*
 * Builds a new UnmanagedMap from key-value Pairs put in order, so a repeated key keeps its last
 * value. No pairs give an empty map.
 */
package realmobjects;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import realminternal.UnmanagedMap;

public final class MapBuilder {

    public static final UnmanagedMap buildMap(final Pair... elements) {
        UnmanagedMap map;
        if ((elements.length == 0 ? 1 : 0) == 0) {
            map = new UnmanagedMap<>();
            MapsKt.putAll(map, elements);
        } else {
            map = new UnmanagedMap<>();
        }
        return map;
    }
}
