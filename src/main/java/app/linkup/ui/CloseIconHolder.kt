/*
 * Holds a reusable close icon as composable content for row-based slots such as toolbar actions.
 */
package app.linkup.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.DrawableIds
import app.strings.StringResources
import app.theme.ThemeLocals

object CloseIconHolder {
    /**
     * This is a RowScope extension lambda, so it fits any slot that expects RowScope content.
     * SrcIn tinting keeps the drawable's shape but paints it in the theme accent color, which is
     * read from the composition each time it runs.
     */
    val closeIconContent: @Composable (RowScope.() -> Unit) = {
        Image(
            painter = painterResource(DrawableIds.vec_close_accent_fg),
            contentDescription = stringResource(StringResources.close_accessibility_label),
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(ThemeLocals.colorPalette.current.accent, blendMode = BlendMode.SrcIn)
        )
    }
}
