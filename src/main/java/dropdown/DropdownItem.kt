/*
 * One dropdown entry: its label text, the label colour and the click action.
 */
package dropdown

import androidx.compose.ui.graphics.Color

data class DropdownItem(
    val text: String,
    val color: Color,
    val onClick: () -> Unit,
)
