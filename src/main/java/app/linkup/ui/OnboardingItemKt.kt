/*
 * Draws one onboarding feature as an icon beside two lines of text: a subtitle above a smaller,
 * muted description, both styled and colored from the app theme.
 */
package app.linkup.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.AppTheme

@Composable
fun FeatureRow(subtitle: String, description: String, @DrawableRes iconRes: Int) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is tinted with the theme's primary color whatever its own colors are. The null
        // content description makes accessibility services skip it, so the two texts describe the
        // feature.
        Image(
            painter = painterResource(id = iconRes),
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.primary),
            contentDescription = null
        )
        Spacer(modifier = Modifier.size(16.dp))
        // The texts are start-aligned and 4dp apart, and the 16dp spacer before this column
        // separates them from the 24dp icon.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = subtitle,
                style = AppTheme.typography.subtitle1,
                color = AppTheme.colors.onSurface,
            )
            Text(
                text = description,
                style = AppTheme.typography.body2,
                color = AppTheme.colors.onSurfaceVariant,
            )
        }
    }
}
