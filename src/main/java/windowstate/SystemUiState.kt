package windowstate

import android.app.Activity
import android.os.Bundle

/**
 * The window's system UI visibility flags and navigation bar colour as they were before a screen changed them, so the
 * screen can put them back when its view goes. [restore] reads them from the saved state ("system_ui_visibility",
 * "nav_bar_color") after a recreation, else from the activity's window as it is now.
 */
class SystemUiState(val activityProvider: () -> Activity) {
    var systemUiVisibility: Int = 0
    var navBarColor: Int = 0

    fun restore(savedInstanceState: Bundle?) {
        if (savedInstanceState != null && savedInstanceState.containsKey("system_ui_visibility")) {
            systemUiVisibility = savedInstanceState.getInt("system_ui_visibility")
            navBarColor = savedInstanceState.getInt("nav_bar_color")
        } else {
            val window = activityProvider().window
            systemUiVisibility = window.decorView.systemUiVisibility
            navBarColor = window.navigationBarColor
        }
    }
}
