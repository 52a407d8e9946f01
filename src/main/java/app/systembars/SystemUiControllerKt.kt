/*
 * Supplies composables with a system bars controller for the window that hosts them. The lookup
 * prefers a dialog's own window, then walks the context wrappers to an activity. The controller is
 * remembered per view and window.
 */
package app.systembars

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider

/**
 * Black at 30% alpha, so compositing it over any color darkens that color.
 */
val scrimColor: Color = Color(0f, 0f, 0f, 0.3f)

// Draws the scrim over the original color
val scrimColorMapper: (Color) -> Color = { original -> scrimColor.compositeOver(original) }

@Composable
@Deprecated(
    message = "\n" +
        "accompanist/systemuicontroller is deprecated and the API is no longer maintained. \n" +
        "We recommend going edge to edge using EdgeToEdge.enableEdgeToEdge in androidx.activity. \n" +
        "For more information please visit https://google.github.io/accompanist/systemuicontroller\n",
)
fun rememberSystemUiController(): WindowSystemBarsController {
    val window = findWindow()
    val view = LocalView.current

    // A new controller is made only when the view or window changes; the window may be null.
    return remember(view, window) {
        WindowSystemBarsController(view, window)
    }
}

// A dialog's own window first, else the window of the hosting activity
@Composable
private fun findWindow(): Window? =
    (LocalView.current.parent as? DialogWindowProvider)?.window
        ?: LocalView.current.context.findActivityWindow()

/**
 * Unwraps ContextWrapper chains until an Activity is found; any other context gives null.
 */
private tailrec fun Context?.findActivityWindow(): Window? =
    when (this) {
        is Activity -> window
        is ContextWrapper -> baseContext.findActivityWindow()
        else -> null
    }
