/*
 * Draws an item's label in the theme's body1 style, coloured with the item's own colour.
 */
package dropdown

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ui.motion.ThemeLocals

class DropdownItemContentLambda(
    private val item: DropdownItem,
) {
    @Composable
    operator fun invoke() {
        Text(
            color = item.color,
            text = item.text,
            style = ThemeLocals.LocalTypography.current.body1,
        )
    }
}
