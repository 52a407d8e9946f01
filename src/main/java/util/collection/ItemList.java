/*
 * List of CachePolicy items held in the inherited field a, with a factory for an empty list and a
 * shallow clone.
 */
package util.collection;

import androidx.camera.core.impl.j1_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public final class ItemList extends j1_2<CachePolicy> {
    public static ItemList empty() {
        CachePolicy[] cachePolicyArr = new CachePolicy[0];
        ItemList itemList = new ItemList();
        // Adds the elements of a zero-length array, so the new list starts empty.
        itemList.a.addAll(Arrays.asList(cachePolicyArr));
        return itemList;
    }

    @Override
    public final ItemList clone() {
        ItemList empty = empty();
        // Builds a fresh ItemList and copies in a snapshot of the current elements. The
        // CachePolicy objects themselves are shared, not cloned.
        empty.a.addAll(Collections.unmodifiableList(new ArrayList(this.a)));
        return empty;
    }
}
