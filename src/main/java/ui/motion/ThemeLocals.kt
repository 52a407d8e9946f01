@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.motion

import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

/** The Material theme's composition locals (its text styles and colours), which the dropdown menu reads. */
object ThemeLocals {

    val LocalTypography: ProvidableCompositionLocal<Typography>
        get() = androidx.compose.material.LocalTypography

    val LocalColors: ProvidableCompositionLocal<Colors>
        get() = androidx.compose.material.LocalColors
}
