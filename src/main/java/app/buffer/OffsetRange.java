/*
 * Holds an immutable start and end position as two long values.
 */
package app.buffer;

public final class OffsetRange {
    public final long start;
    public final long end;

    public OffsetRange(int offset, long start, long end) {
        this.start = start;
        this.end = end;
    }
}
