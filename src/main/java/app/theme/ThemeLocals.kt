package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import palette.ColorPalette

/**
 * The theme values that the app's Compose screens read: the colour palette and the typography, each a
 * composition local that a theme provides ([colorPalette], [LocalTypography]), with [colors] and [typography]
 * giving the current values.
 */
object ThemeLocals {

    val colorPalette: ProvidableCompositionLocal<ColorPalette> = staticCompositionLocalOf { ColorPalette() }

    val LocalTypography: ProvidableCompositionLocal<ThemeTypography> = staticCompositionLocalOf { ThemeTypography() }

    val colors: ColorPalette
        @Composable
        @ReadOnlyComposable
        get() = colorPalette.current

    val typography: ThemeTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current
}
