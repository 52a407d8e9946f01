/*
 * Holds a track's id and index, with two static key strings built in base 36 from 0 and 1, which
 * give "0" and "1".
 */
package app.media2;

import u6.d0_2;

public final class TrackEntry implements Entry {
    public static final String idKey;
    public static final String indexKey;
    public final String id;
    public final int index;

    static {
        int value = d0_2.a;
        idKey = Integer.toString(0, 36);
        indexKey = Integer.toString(1, 36);
    }

    public TrackEntry(String id, int index) {
        this.id = id;
        this.index = index;
    }
}
