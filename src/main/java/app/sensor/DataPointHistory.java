/*
 * Splits each packed 2D position into its x and y parts and feeds them to two separate velocity
 * trackers. The running currentPosition and lastMoveEventTime are read and written by
 * CurveFitter.accumulate.
 */
package app.sensor;

import kotlin.collections.ArraysKt;

import ui.geometry.PackedOffset;

public final class DataPointHistory {
    public final VelocityTracker2 xTracker = new VelocityTracker2();

    public final VelocityTracker2 yTracker = new VelocityTracker2();
    public long currentPosition = PackedOffset.Zero;
    public long lastMoveEventTime;

    public final void add(long time, long position) {
        this.xTracker.addDataPoint(PackedOffset.getDx(position), time);
        this.yTracker.addDataPoint(PackedOffset.getDy(position), time);
    }

    /**
     * Nulls every sample slot and resets both write indexes. lastMoveEventTime returns to 0, but
     * currentPosition is kept.
     */
    public final void clear() {
        VelocityTracker2 velocityTracker2 = this.xTracker;
        ArraysKt.fill(velocityTracker2.samples, null, 0, velocityTracker2.samples.length);
        velocityTracker2.index = 0;
        VelocityTracker2 velocityTracker22 = this.yTracker;
        ArraysKt.fill(velocityTracker22.samples, null, 0, velocityTracker22.samples.length);
        velocityTracker22.index = 0;
        this.lastMoveEventTime = 0L;
    }
}
