/*
 * Draws an icon button that opens a drop-down of MenuAction entries. One remembered flag decides
 * whether the drop-down is open: the button sets it, and both a dismissal and an entry tap clear
 * it.
 */
package menu

import androidx.compose.foundation.layout.Box
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import localization.StringResources
import theme.ThemeLocals

/** A "more" button that opens a drop-down of [actions], in list order; a tap closes the menu and runs the action. */
@Composable
fun OverflowMenu(actions: List<MenuAction>) {
    // Remembered so that the open or closed state survives recomposition; the menu starts closed.
    var expanded by remember { mutableStateOf(false) }
    // The Box is the drop-down's anchor, so the menu opens at the button.
    Box {
        IconButton(onClick = { expanded = true }) {
            Icon(
                Icons.Filled.MoreVert,
                contentDescription = stringResource(StringResources.ProductReviews_Editor_Menu_AccessibilityLabel),
                tint = ThemeLocals.colorPalette.current.menuIconTint,
            )
        }
        // A tap outside the menu or a back press closes it without running any action.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            actions.forEach { action ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    action.onClick()
                }) {
                    Text(text = action.title, color = action.color)
                }
            }
        }
    }
}
