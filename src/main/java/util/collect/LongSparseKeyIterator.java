/*
 * Iterates the keys of a LongSparseArray by index from 0 upward. For that class, index order is
 * ascending key order.
 */
package util.collect;

import android.util.LongSparseArray;

import kotlin.collections.LongIterator;

public final class LongSparseKeyIterator extends LongIterator {
    public int index;
    public final LongSparseArray<Object> keys;

    public LongSparseKeyIterator(LongSparseArray<Object> longSparseArray) {
        this.keys = longSparseArray;
    }

    @Override
    public final boolean hasNext() {
        // Size is read on every check, so entries added or removed during iteration change which
        // keys are returned.
        return this.index < this.keys.size();
    }

    @Override
    public final long nextLong() {
        LongSparseArray<Object> longSparseArray = this.keys;
        int position = this.index;
        this.index = position + 1;
        return longSparseArray.keyAt(position);
    }
}
