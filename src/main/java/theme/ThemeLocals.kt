package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import palette.ColorPalette

/**
 * The app's Compose theme: its colours and text styles, read through these locals. `ThemeLocals { content }` shows
 * the content with them provided.
 */
object ThemeLocals {

    val colorPalette: ProvidableCompositionLocal<ColorPalette> = staticCompositionLocalOf { ColorPalette() }

    val colors: ProvidableCompositionLocal<ColorPalette>
        get() = colorPalette

    val localColorPalette: ProvidableCompositionLocal<ColorPalette>
        get() = colorPalette

    val typography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { Typography() }

    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        CompositionLocalProvider(
            colorPalette provides ColorPalette(),
            typography provides Typography(),
            content = content,
        )
    }
}
