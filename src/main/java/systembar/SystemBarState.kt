/*
 * Holds an activity window's system UI visibility flags and navigation bar color, taken from a
 * saved bundle or else from the window.
 */
package systembar

import android.app.Activity
import android.os.Bundle

internal class SystemBarState(val activityRef: () -> Activity) {
    var systemUiVisibility = 0
    var navBarColor = 0
    
    /**
     * The activity is fetched through the lambda on each call.
     */
    fun restore(savedInstanceState: Bundle?) {
        val window = activityRef().window
        val defaultValue = window.decorView.systemUiVisibility
        // A null bundle or a missing key both fall back to the window's current value.
        systemUiVisibility = savedInstanceState?.getInt("system_ui_visibility", defaultValue) ?: defaultValue
        val defaultNavBarColor = window.navigationBarColor
        navBarColor = savedInstanceState?.getInt("nav_bar_color", defaultNavBarColor) ?: defaultNavBarColor
    }
}
