/*
 * Null-tolerant helpers that copy lists and maps into fresh ArrayList and HashMap instances and
 * test collections for emptiness, treating null like an empty collection throughout.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CollectionUtils {
    public static ArrayList copyToArrayList(final List list) {
        if (list == null) {
            return new ArrayList();
        }
        // Contents are first taken into a CopyOnWriteArrayList snapshot, then copied one by one
        // into an ArrayList presized to the snapshot's count.
        final CopyOnWriteArrayList snapshot = new CopyOnWriteArrayList(list);
        final ArrayList obj = new ArrayList(snapshot.size());
        for (final Object next : snapshot) {
            obj.add(next);
        }
        return obj;
    }

    public static HashMap copyToHashMap(final Map map) {
        if (map == null) {
            return new HashMap();
        }
        final Map synchronizedMap = Collections.synchronizedMap(map);
        final HashMap hashMap = new HashMap();
        hashMap.putAll(synchronizedMap);
        return hashMap;
    }

    /**
     * Null or empty input yields a new empty ArrayList; a non-empty list comes back as the same
     * instance, not a copy.
     */
    public static <T> List<T> nullToEmptyList(final List<T> list) {
        if (isEmpty(list)) {
            return new ArrayList<>();
        }
        return list;
    }

    public static <T> boolean isEmpty(final Collection<T> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> boolean isNotEmpty(final Collection<T> collection) {
        return !isEmpty(collection);
    }
}
