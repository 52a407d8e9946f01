/*
 * Turns the per-minute time-tick broadcast into a day-change callback. Each tick reads the day of
 * month in the app's configured time zone and invokes the listener only when that day differs from
 * the one remembered from earlier ticks.
 */
package com.ecwid.android.ui.order.zenrifen.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.timezone.TimeZoneHolder
import java.util.Calendar
import java.util.Date

/**
 * Sends date changed callback when device date is changed
 */
class DateChangedReceiver(private val dateChangedListener: () -> Unit) : BroadcastReceiver() {
    val action = Intent.ACTION_TIME_TICK
    val intentFilter = IntentFilter(action)

    /**
     * -1 means no tick has been seen yet, so the first tick only records the day and never fires
     * the listener.
     */
    private var dayOfMonth: Int = -1

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == action) {
            val calendar = Calendar.getInstance(TimeZoneHolder.Holder.INSTANCE.timeZoneProvider.timeZone)
                .apply { time = Date() }

            val currentDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            if (dayOfMonth == -1) dayOfMonth = currentDayOfMonth

            if (currentDayOfMonth != dayOfMonth) {
                dayOfMonth = currentDayOfMonth

                dateChangedListener.invoke()
            }
        }
    }
}
