/*
 * Draws the onboarding header. The tinted icon is stacked above a centered title, and both take
 * their colors and text style from the current theme locals.
 */
package app.linkup.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.linkup.res.LinkupIcons
import app.strings.StringResources
import app.theme.ThemeLocals

@Composable
fun renderHeader() {
    // Leaves a 24 dp gap between the icon and the title and centers both horizontally in the
    // column.
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it. The title below carries the meaning.
        Image(
            painter = painterResource(LinkupIcons.vec_linkup_icon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(ThemeLocals.colorPalette.current.accent, blendMode = BlendMode.SrcIn),
        )
        // Center alignment keeps a title that wraps to several lines lined up under the icon.
        Text(
            text = stringResource(StringResources.Linkup_Onboarding_Title),
            color = ThemeLocals.colorPalette.current.textPrimary,
            textAlign = TextAlign.Center,
            style = ThemeLocals.typography.title,
        )
    }
}
