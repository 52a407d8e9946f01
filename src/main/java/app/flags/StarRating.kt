/*
 * Draws a five-star rating whose number of filled stars comes from count. Accessibility services
 * see it as one merged node labelled with a plural string.
 */
package app.flags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import icons.Drawables
import localization.StringResources
import theme.LocalColorPalette
import theme.LocalStringProvider

@Composable
fun StarRating(modifier: Modifier, count: Int) {
    // The label is formatted with count and a fixed total of 5, which matches the five icons drawn
    // below.
    val accessibilityText = LocalStringProvider.current.getPluralFormattedString(
        StringResources.NotificationSettings_ProductReviews_StarRating_AccessibilityLabel,
        arrayOf(
            "count" to count,
            "countAll" to 5,
        ),
    )

    // Merging descendants makes screen readers announce the whole row once with accessibilityText
    // instead of each star.
    Row(
        modifier = modifier.semantics(mergeDescendants = true) {
            this.contentDescription = accessibilityText
        },
        horizontalArrangement = Arrangement.Start
    ) {
        // Stars whose position is below count are filled. With count 3, positions 0 to 2 are
        // filled and 3 and 4 are outlined; count 0 or less outlines all five, and count above 5
        // fills all five.
        repeat(5) { iteration ->
            Icon(
                painter = painterResource(if (iteration < count) Drawables.vec_star_fill else Drawables.vec_star_outline),
                contentDescription = null, // Use Row modifier to determine content description
                modifier = Modifier.padding(1.dp),
                tint = LocalColorPalette.current.accent
            )
        }
    }
}
