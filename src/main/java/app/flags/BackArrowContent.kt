/*
 * Draws the back-navigation icon from a callable object, so lambdas can invoke it like a function.
 * It reads the current color palette from a composition local each time it composes.
 */
package app.flags

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import strings.StringResources
import theme.ThemeLocals

/** The back icon (mirrored in right-to-left layouts), tinted with the palette's backIconTint. */
internal object BackArrowContent {

    @Composable
    operator fun invoke() {
        // The localized back label is the icon's content description, so accessibility services
        // announce it.
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            stringResource(StringResources.back_accessibility_label),
            tint = ThemeLocals.localColorPalette.current.backIconTint,
        )
    }
}
