package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import palette.ColorPalette

/** The colour palette of the app's Compose screens, as [ThemeLocals] provides it. */
val LocalColorPalette: ProvidableCompositionLocal<ColorPalette>
    get() = ThemeLocals.colorPalette
