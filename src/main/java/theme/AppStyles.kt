package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The current theme's text colours and styles, by role, for the review screens' texts. */
object AppStyles {

    /** The text colours: [primary] for main text, [secondary] for supporting text. */
    class Colors(val primary: Color, val secondary: Color)

    val colors: Colors
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.colorPalette.current.let { Colors(primary = it.textPrimary, secondary = it.subtitle) }

    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.typography.current
}
