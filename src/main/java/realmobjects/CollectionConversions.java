/*
 * Copies any Iterable into a new UnmanagedSet or UnmanagedList, choosing a path by the input's
 * shape. Non-Collection iterables are drained by iteration, empty collections give an empty
 * container, a single-element collection adds its one element directly, and larger collections use
 * addAll. Every branch returns a newly built container rather than the input.
 */
package realmobjects;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import realmcollections.RealmListFactory;

import realminternal.UnmanagedList;
import realminternal.UnmanagedSet;

public final class CollectionConversions {

    public static final UnmanagedSet toSet(final Iterable iterable) {
        // A plain Iterable has no size, so its elements are added one by one as the iterator
        // yields them.
        if (!(iterable instanceof Collection)) {
            UnmanagedSet result = new UnmanagedSet<>(0);
            CollectionsKt.addAll(result, iterable);
            return result;
        }
        Collection c = (Collection) iterable;
        final int size = c.size();
        if (size == 0) {
            return new UnmanagedSet<>(0);
        } else if (size != 1) {
            UnmanagedSet collection = new UnmanagedSet<>(0);
            collection.addAll(c);
            return collection;
        } else {
            // Exactly one element goes into a new UnmanagedSet.
            UnmanagedSet single = new UnmanagedSet<>(0);
            // A List is read at index 0 without creating an iterator; any other collection takes
            // its iterator's first element.
            single.add(iterable instanceof List ? ((List) iterable).get(0) : iterable.iterator().next());
            return single;
        }
    }

    public static final UnmanagedList toList(final Iterable iterable) {
        if (!(iterable instanceof Collection)) {
            UnmanagedList result = new UnmanagedList<>(0);
            CollectionsKt.addAll(result, iterable);
            return result;
        }
        Collection c = (Collection) iterable;
        final int size = c.size();
        if (size == 0) {
            return new UnmanagedList<>(0);
        } else if (size != 1) {
            UnmanagedList collection = new UnmanagedList<>(0);
            collection.addAll(c);
            return collection;
        } else {
            // The lone element is wrapped in a one-slot array so CollectionsKt.addAll can append
            // it, with the same index-or-iterator choice as toSet.
            Object[] elements = {iterable instanceof List ? ((List) iterable).get(0) : iterable.iterator().next()};
            UnmanagedList single = new UnmanagedList<>(0);
            CollectionsKt.addAll(single, elements);
            return single;
        }
    }
}
