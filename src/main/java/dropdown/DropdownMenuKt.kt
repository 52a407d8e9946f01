/*
 * Draws a clickable anchor box that holds the composable from ReviewsEditorComposables.menuLambda.
 * Below it sits a Material dropdown menu that lists the items. A remembered boolean expanded flag
 * links the two: clicking the box sets the flag to true, and dismissing the menu or picking an
 * item sets it to false. Item rows are built the same way as in DropdownItemsLambda, and each
 * row's click goes through a remembered DismissLambda in mode 0.
 */
package dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.ripple
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.flags.ReviewsEditorComposables
import ui.motion.ThemeLocals

@Composable
fun DropdownMenu(items: List<DropdownItem>) {
    // Read from ReviewsEditorComposables on every composition and drawn as the anchor box content.
    val recompose = ReviewsEditorComposables.menuLambda
    val expanded = remember { mutableStateOf(false) }

    Box(contentAlignment = Alignment.TopStart) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.clickable(
                onClick = { expanded.value = true },
                indication = ripple(bounded = false),
                interactionSource = remember { MutableInteractionSource() },
            ),
        ) {
            recompose()
        }

        // The menu is composed only while the flag is true, which is why expanded is passed as a
        // constant true.
        if (expanded.value) {
            DropdownMenu(
                expanded = true,
                onDismissRequest = { expanded.value = false },
                content = {
                    items.forEachIndexed { _, item ->
                        val ripple = remember(item) {
                            DismissLambda(0, item, expanded)
                        }
                        DropdownMenuItem(
                            text = { Text(item.text, style = ThemeLocals.LocalTypography.current.body1, color = item.color) },
                            onClick = { ripple() },
                            modifier = Modifier.sizeIn(minWidth = 200.dp),
                        )
                    }
                },
                modifier = Modifier.background(ThemeLocals.LocalColors.current.surface, RectangleShape),
            )
        }
    }
}
