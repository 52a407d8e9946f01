/*
 * Work item that carries the reminder date for the date picker.
 */
package app.reminder

import java.util.Date

internal data class OrderDetailsReminderDatePicker(val reminderDate: Date) : ReminderWork()
