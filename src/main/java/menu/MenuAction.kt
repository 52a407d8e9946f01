package menu

import androidx.compose.ui.graphics.Color

/** One entry of an [OverflowMenu]: its title, the colour the title is drawn in, and what a tap does. */
data class MenuAction(
    val title: String,
    val color: Color,
    val onClick: () -> Unit,
)
