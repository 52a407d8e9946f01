/*
 * A small growable set of longs backed by an array, with linear-time membership checks and
 * insertion order kept.
 */
package app.sensor;

import java.util.Arrays;

public final class TimestampSet {
    public int size;

    public long[] values;

    /**
     * Adds the value only if it is not already among the first size entries.
     */
    public final void add(long value) {
        boolean absent;
        int count = this.size;
        long[] current = this.values;
        int i = 0;
        while (true) {
            if (i >= count) {
                absent = true;
                break;
            } else if (current[i] == value) {
                absent = false;
                break;
            } else {
                i++;
            }
        }
        if (absent) {
            int index = this.size;
            long[] old = this.values;
            if (index >= old.length) {
                // A full array grows to double its length, or by one when it is empty: length 0
                // becomes 1, and length 4 becomes 8.
                this.values = Arrays.copyOf(old, Math.max(index + 1, old.length * 2));
            }
            long[] grown = this.values;
            int slot = this.size;
            grown[slot] = value;
            if (slot >= this.size) {
                this.size = slot + 1;
            }
        }
    }

    /**
     * Shifts later entries left by one to close the gap, and an index at or past size does
     * nothing. The old last slot keeps its stale value, but it lies outside size.
     */
    public final void removeAt(int index) {
        if (index < this.size) {
            int i = index;
            while (true) {
                int last = this.size - 1;
                if (i >= last) {
                    break;
                }
                long[] current = this.values;
                int next = i + 1;
                current[i] = current[next];
                i = next;
            }
            this.size--;
        }
    }
}
