/*
 * Immutable state of the order reminder screen; the updater lambdas return changed copies of it.
 */
package app.reminder

import java.util.Date

data class OrderDetailsReminderState(
        @JvmField val reminderDate: Date,
        val tomorrowText: String,
        val isCustomDateDisplayed: Boolean,
        val hasTimeError: Boolean
)
