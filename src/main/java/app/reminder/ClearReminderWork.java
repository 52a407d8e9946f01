/*
 * A single shared reminder-work command with no data, which ReminderViewModel posts right after
 * each enqueue command.
 */
package app.reminder;

public final class ClearReminderWork extends ReminderWork {
    public static final ClearReminderWork INSTANCE = new ClearReminderWork();
}
