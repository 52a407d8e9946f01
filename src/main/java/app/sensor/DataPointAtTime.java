/*
 * Mutable pair of a time and a float value, with value-based equality, hashing and a readable
 * string form.
 */
package app.sensor;

import ui.motion.FloatStringAppender;

public final class DataPointAtTime {
    public long time;

    public float dataPoint;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataPointAtTime)) {
            return false;
        }
        DataPointAtTime dataPointAtTime = (DataPointAtTime) obj;
        if (this.time != dataPointAtTime.time) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and keeps 0.0 distinct from -0.0, unlike ==.
        return Float.compare(this.dataPoint, dataPointAtTime.dataPoint) == 0;
    }

    @Override
    public final int hashCode() {
        // Multiplies the time hash by 31 and adds the value hash, which keeps the hash consistent
        // with equals.
        return Float.hashCode(this.dataPoint) + (Long.hashCode(this.time) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DataPointAtTime(time=");
        sb.append(this.time);
        sb.append(", dataPoint=");
        return FloatStringAppender.appendFloat(sb, this.dataPoint, ')');
    }
}
