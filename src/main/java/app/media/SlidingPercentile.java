/*
 * Keeps a window of weighted float samples whose total weight is capped at maxWeight, and reports
 * their weighted median. The samples list is sorted lazily in one of two orders, recorded in
 * sortOrder: 1 is by index, which addSample needs so it can trim the oldest entries from the
 * front; 0 is by value, for getPercentile; -1 means neither order holds. Up to five evicted Sample
 * objects are kept and reused.
 */
package app.media;

import app.util.StringFormatter;

import java.util.ArrayList;
import java.util.Collections;

public final class SlidingPercentile {
    public static final SampleIndexComparator indexComparator = new SampleIndexComparator();

    public static final ValueComparator valueComparator = new ValueComparator();

    /**
     * Holds up to five evicted samples for reuse; recycledCount says how many of its slots are
     * filled.
     */
    public final Sample[] recycledSamples;

    public final ArrayList<Sample> samples;

    public final int maxWeight;

    public int recycledCount;

    public int nextSampleIndex;

    public int sortOrder;

    public int totalWeight;

    public SlidingPercentile(int i) {
        this.maxWeight = i;
        this.recycledSamples = new Sample[5];
        this.samples = new ArrayList<>();
        this.sortOrder = -1;
    }

    public final void addSample(float f, int i) {
        if (this.sortOrder != 1) {
            SampleIndexComparator sampleIndexComparator = indexComparator;
            ArrayList<Sample> arrayList = this.samples;
            Collections.sort(arrayList, sampleIndexComparator);
            this.sortOrder = 1;
        }
        int i2 = this.recycledCount;
        Sample[] sampleArr = this.recycledSamples;
        // Reuses the most recently recycled Sample and decrements recycledCount; a new Sample is
        // allocated only when the pool is empty.
        Sample sample = i2 > 0 ? sampleArr[this.recycledCount = i2 - 1] : new Sample();
        int i3 = nextSampleIndex;
        nextSampleIndex = i3 + 1;
        sample.index = i3;
        sample.weight = i;
        sample.value = f;
        ArrayList<Sample> arrayList2 = this.samples;
        arrayList2.add(sample);
        this.totalWeight += i;
        // Trim the oldest samples until the total weight fits again
        while (true) {
            int i4 = this.totalWeight;
            int i5 = this.maxWeight;
            if (i4 <= i5) {
                return;
            }
            // The excess is removed from the oldest samples. Example: maxWeight 10, total 13,
            // excess 3. The oldest sample has weight 2, which is ≤ 3, so it is removed and the
            // total becomes 11. The next sample has weight 5, which is > 1, so its weight is cut
            // to 4 and the total to 10, ending the loop.
            int i6 = i4 - i5;
            Sample sample2 = arrayList2.get(0);
            int i7 = sample2.weight;
            if (i7 <= i6) {
                this.totalWeight -= i7;
                arrayList2.remove(0);
                int i8 = this.recycledCount;
                // Once five samples are pooled, further evicted ones are not kept.
                if (i8 < 5) {
                    this.recycledCount = i8 + 1;
                    sampleArr[i8] = sample2;
                }
            } else {
                sample2.weight = i7 - i6;
                this.totalWeight -= i6;
            }
        }
    }

    public final float getPercentile() {
        int i = this.sortOrder;
        ArrayList<Sample> arrayList = this.samples;
        if (i != 0) {
            ValueComparator comparator = valueComparator;
            Collections.sort(arrayList, comparator);
            this.sortOrder = 0;
        }
        // Half the total weight is the threshold, so the result is the weighted median. Example:
        // values 3, 5, 9 with weights 1, 1, 2 give a total of 4 and f = 2; the cumulative weights
        // are 1, then 2, so 5 is returned.
        float f = this.totalWeight * 0.5f;
        int i2 = 0;
        for (int i3 = 0; i3 < arrayList.size(); i3++) {
            Sample sample = arrayList.get(i3);
            i2 += sample.weight;
            if (i2 >= f) {
                return sample.value;
            }
        }
        // An empty window yields NaN; otherwise the value comes from the value-sorted list through
        // StringFormatter.getFromEnd.
        return arrayList.isEmpty() ? Float.NaN : ((Sample) StringFormatter.getFromEnd(1, arrayList)).value;
    }

    /**
     * index is the insertion order, taken from nextSampleIndex; weight can shrink when trimming
     * cuts into this sample.
     */
    public static final class Sample {
        public int index;
        public int weight;
        public float value;
    }
}
