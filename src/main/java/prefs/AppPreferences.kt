package prefs

import android.content.Context
import android.content.SharedPreferences
import com.ecwid.android.EcwidApplication

/**
 * The app's own settings (launch count, banners already shown): the application's default shared preferences.
 */
class AppPreferences {

    @JvmField
    val preferences: SharedPreferences = EcwidApplication.instance.let {
        it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    /** Where the settings are kept: these preferences themselves. */
    val storage: AppPreferences
        get() = this
}
