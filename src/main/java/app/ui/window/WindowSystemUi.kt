/*
 * Sets or adds system UI visibility flags on a window's decor view.
 */
package app.ui.window

import android.view.Window

@Suppress("DEPRECATION")
fun Window.addSystemUiFlags(vararg flags: Int) {
    setSystemUiFlags(decorView.systemUiVisibility, *flags)
}

@Suppress("DEPRECATION")
fun Window.setSystemUiFlags(vararg flags: Int) {
    // The flags are ORed; an empty list throws.
    decorView.systemUiVisibility = flags.reduce { l, r -> l.or(r) }
}
