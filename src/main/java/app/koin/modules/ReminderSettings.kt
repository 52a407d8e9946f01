package app.koin.modules

import android.content.Context
import android.content.SharedPreferences
import com.ecwid.android.EcwidApplication

/**
 * Where order reminders are kept: one entry an order, its id as the key and the time to remind at (epoch
 * millis) as the value. The entry is removed once the reminder has been shown.
 */
class ReminderSettings {

    @JvmField
    val preferences: SharedPreferences =
        EcwidApplication.instance.getSharedPreferences("order_reminders", Context.MODE_PRIVATE)

    val sharedPreferences: SharedPreferences
        get() = preferences
}
