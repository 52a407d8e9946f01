/*
 * Orders SlidingPercentile samples by ascending insertion index, so the oldest sample comes first.
 */
package app.media;

import java.util.Comparator;

public final class SampleIndexComparator implements Comparator {
    @Override
    public final int compare(Object LHS, Object RHS) {
        return ((SlidingPercentile.Sample) LHS).index - ((SlidingPercentile.Sample) RHS).index;
    }
}
