package ui.view

import android.view.Window
import androidx.core.view.WindowCompat

/** Lays a window's content out behind the system bars (edge to edge), or inside them. */
object EdgeToEdgeHelper {
    fun setup(window: Window, decorFitsSystemWindows: Boolean) =
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
}
