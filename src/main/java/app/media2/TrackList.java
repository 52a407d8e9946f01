/*
 * Keeps an immutable snapshot of track items. copyOf detaches it from the caller's list, and EMPTY
 * is a shared instance with no items.
 */
package app.media2;

import com.google.common.collect.ImmutableList;

import java.util.List;

import u6.d0_2;

public final class TrackList {
    public static final TrackList EMPTY;
    public final ImmutableList<TrackItem> items;

    static {
        EMPTY = new TrackList(ImmutableList.of());
        d0_2.D(0);
        d0_2.D(1);
    }

    public TrackList(List items) {
        // Guava's copyOf throws NullPointerException on a null list or a null element.
        this.items = ImmutableList.copyOf(items);
    }
}
