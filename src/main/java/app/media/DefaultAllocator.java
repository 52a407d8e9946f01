/*
 * Keeps a pool of free 65536-byte allocation slots in availableAllocations and shrinks it when the
 * target buffer size drops. setTargetBufferSize calls trim only when the new target is smaller
 * than the old one.
 */
package app.media;

import java.util.Arrays;

import app.media.common.MediaUtil;

public final class DefaultAllocator {
    public final boolean trimOnReset;

    public final int individualAllocationSize;

    public int allocatedCount;

    public int availableCount;

    public int targetBufferSize;

    public Allocation[] availableAllocations;

    public DefaultAllocator() {
        this.trimOnReset = true;
        this.individualAllocationSize = 65536;
        this.availableCount = 0;
        this.availableAllocations = new Allocation[100];
    }

    public final synchronized void setTargetBufferSize(int i) {
        boolean z = i < targetBufferSize;
        targetBufferSize = i;
        if (z) {
            trim();
        }
    }

    public final synchronized void trim() {
        // Free slots to keep are the allocations the target needs, minus those already allocated,
        // floored at 0. Example: the target needs 4, 1 is allocated, and availableCount is 5; then
        // 3 are kept, slots 3 and 4 are nulled, and availableCount becomes 3.
        int iMax = Math.max(0, MediaUtil.ceilDivide(targetBufferSize, individualAllocationSize) - allocatedCount);
        int i = availableCount;
        if (iMax >= i) {
            return;
        }
        Arrays.fill(availableAllocations, iMax, i, (Object) null);
        availableCount = iMax;
    }
}
