/*
 * Map-like contract offering removal by an object and a Long, a keySet, and a valueMap.
 */
package app.vision.internal;

import java.util.Map;
import java.util.Set;

public interface MapLookup {
    boolean remove(Object obj, Long l);

    Set keySet();

    Map valueMap();
}
