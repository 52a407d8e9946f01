/*
 * Supplies cached FirelogEvent values looked up by name, and implements ValueSupplier.
 * getOrCreateEvent builds an EventKey from the string and 1 and reads it from a static EventCache
 * that is created on the first call, all under the class lock.
 */
package app.vision.internal;

import app.events.ValueSupplier;

public final class FirelogEventFactory implements ValueSupplier {
    public static EventCache cache;

    // Murmur3 32-bit key mixing.
    public static int mixHash(int i) {
        // Multiplies by the first constant, rotates the 32-bit product left by 15 and multiplies
        // by the second; int overflow wraps at each step.
        return Integer.rotateLeft((int) (i * (-862048943)), 15) * 461845907;
    }

    public static synchronized FirelogEvent getOrCreateEvent(String str) {
        // One bit per required property: 1 = enableFirelog, 2 = firelogEventType.
        byte setFlags = (byte) ((byte) (0 | 1) | 2);
        // Both bits are set just above, so setFlags is 3 and the cached lookup runs.
        if (setFlags == 3) {
            EventKey key = new EventKey(str, 1);
            FirelogEvent event;
            // The method is already static synchronized on this class, so this block re-enters the
            // lock it holds.
            synchronized (FirelogEventFactory.class) {
                if (FirelogEventFactory.cache == null) {
                    FirelogEventFactory.cache = new EventCache(1);
                }
                event = (FirelogEvent) FirelogEventFactory.cache.get(key);
            }
            return event;
        }
        StringBuilder builder = new StringBuilder();
        if ((setFlags & 1) == 0) {
            builder.append(" enableFirelog");
        }
        // Each property whose bit is clear is appended after the message prefix.
        if ((setFlags & 2) == 0) {
            builder.append(" firelogEventType");
        }
        throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
    }

    @Override
    public Object get() {
        return ((com.google.android.gms.internal.measurement.la_2) com.google.android.gms.internal.measurement.ha_2.c.get())
                .x();
    }
}
