/*
 * Maps Priority values to small integer codes and back through two static tables filled once at
 * class load: a HashMap from Priority to int, and a SparseArray for the reverse built from it.
 * Only DEFAULT (0), VERY_LOW (1) and HIGHEST (2) are mapped, so other values throw in both
 * directions.
 */
package scheduling2;

import android.util.SparseArray;

import priority.Priority;

import java.util.HashMap;

import text.Messages;

public final class PriorityMapping {
    public static final SparseArray<Priority> indexToPriority = new SparseArray<>();
    public static final HashMap<Priority, Integer> priorityToIndex = new HashMap<>();

    static {
        priorityToIndex.put(Priority.DEFAULT, 0);
        priorityToIndex.put(Priority.VERY_LOW, 1);
        priorityToIndex.put(Priority.HIGHEST, 2);
        // HashMap order is unspecified, but SparseArray.append falls back to an ordinary put for
        // keys out of order, so the reverse table is still correct.
        for (Priority p : priorityToIndex.keySet()) {
            indexToPriority.append(priorityToIndex.get(p), p);
        }
    }

    public static int toValue(Priority p) {
        Integer i = priorityToIndex.get(p);
        if (i == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + p);
        }
        return i;
    }

    public static Priority toPriority(int v) {
        Priority p = indexToPriority.get(v);
        if (p == null) {
            throw new IllegalArgumentException(Messages.format(v, "Unknown Priority for value "));
        }
        return p;
    }
}
