package tracking

import androidx.annotation.StringRes

/** Reports a tap on a control of the dashboard, named by its title's string id. */
fun interface Tracker {
    fun track(@StringRes titleRes: Int)
}
