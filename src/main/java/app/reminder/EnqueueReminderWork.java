/*
 * A reminder-work command that carries the reminder time in epoch milliseconds. Equality is by
 * that value, so two commands for the same moment compare equal.
 */
package app.reminder;

public final class EnqueueReminderWork extends ReminderWork {
    public final long remindAtMs;

    public EnqueueReminderWork(long remindAtMs) {
        this.remindAtMs = remindAtMs;
    }

    @Override
    public final boolean equals(Object object) {
        // The same reference is equal at once. Otherwise only another EnqueueReminderWork with the
        // same remindAtMs matches, and null fails the instanceof check.
        if (this != object) {
            if (object instanceof EnqueueReminderWork) {
                object = (EnqueueReminderWork)object;
                if (this.remindAtMs == ((EnqueueReminderWork)object).remindAtMs) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long remindAtMs = this.remindAtMs;
        // Long.hashCode XORs the high and low 32 bits, which keeps hashCode consistent with
        // equals.
        return Long.hashCode(remindAtMs);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Example output for a time of 1000: OrderDetailsReminderEnqueueWork(remindAtMs=1000).
        stringBuilder.append("OrderDetailsReminderEnqueueWork(remindAtMs=");
        stringBuilder.append(this.remindAtMs);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
