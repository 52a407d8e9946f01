/*
 * Immutable record of one rotary scroll: vertical and horizontal pixel amounts, a device id and an
 * uptimeMillis time, with value equality, hashing and a text form.
 */
package wear.input;

import ui.motion.HashUtils;

public final class RotaryScrollEvent {
    public final int deviceId;
    public final float horizontalScrollPixels;
    public final long uptimeMillis;
    public final float verticalScrollPixels;

    /**
     * The parameters run vertical, horizontal, device, time, which differs from the order the
     * fields are declared in.
     */
    public RotaryScrollEvent(float verticalScrollPixels, float horizontalScrollPixels, int deviceId, long uptimeMillis) {
        this.verticalScrollPixels = verticalScrollPixels;
        this.horizontalScrollPixels = horizontalScrollPixels;
        this.uptimeMillis = uptimeMillis;
        this.deviceId = deviceId;
    }

    public boolean equals(Object other) {
        // Null and any other type fail the instanceof check and yield false.
        if (!(other instanceof RotaryScrollEvent)) {
            return false;
        }
        RotaryScrollEvent otherRotaryScrollEvent = (RotaryScrollEvent) other;
        return otherRotaryScrollEvent.verticalScrollPixels == this.verticalScrollPixels && otherRotaryScrollEvent.horizontalScrollPixels == this.horizontalScrollPixels && otherRotaryScrollEvent.uptimeMillis == this.uptimeMillis && otherRotaryScrollEvent.deviceId == this.deviceId;
    }

    public int hashCode() {
        int hashCode = Float.hashCode(this.verticalScrollPixels);
        // The hash folds in vertical, then horizontal, then uptimeMillis through
        // HashUtils.combineLongHash with 31 as its multiplier argument, and finally adds the
        // device id.
        return Integer.hashCode(this.deviceId) + HashUtils.combineLongHash((Float.hashCode(this.horizontalScrollPixels) + hashCode * 31) * 31, 31, this.uptimeMillis);
    }

    public String toString() {
        return new StringBuilder("RotaryScrollEvent(verticalScrollPixels=").append(this.verticalScrollPixels)
                .append(",horizontalScrollPixels=").append(this.horizontalScrollPixels).append(",uptimeMillis=").append(this.uptimeMillis).append(",deviceId=")
                .append(this.deviceId).append(')').toString();
    }
}
