package app.window

import android.view.Window

/** Sets the window's system UI visibility flags to the given ones. */
@Suppress("DEPRECATION")
fun Window.setSystemUiFlags(vararg flags: Int) {
    decorView.systemUiVisibility = flags.fold(0) { all, flag -> all or flag }
}

/** Adds the given flags to the window's system UI visibility. */
@Suppress("DEPRECATION")
fun Window.addSystemUiFlags(vararg flags: Int) {
    decorView.systemUiVisibility = flags.fold(decorView.systemUiVisibility) { all, flag -> all or flag }
}
