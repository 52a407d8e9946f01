package app.reminder

/** A one-off command of the reminder screen: pick a date or a time, clear the reminder, or enqueue it. */
abstract class ReminderWork

/** Asks the screen to show the date picker. */
internal typealias ReminderDatePicker = OrderDetailsReminderDatePicker

/** Asks the screen to show the time picker. */
internal typealias ReminderTimePicker = OrderDetailsReminderTimePicker
