package app.flags

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import strings.StringResources
import theme.ThemeLocals

/** The review editor's menu button: the MoreVert icon in a box, tinted with the palette's menuIconTint. */
internal object MoreVertMenuContent {

    @Composable
    operator fun invoke() {
        Box {
            Icon(
                Icons.Filled.MoreVert,
                stringResource(StringResources.ProductReviews_Editor_Menu_AccessibilityLabel),
                tint = ThemeLocals.localColorPalette.current.menuIconTint,
            )
        }
    }
}
