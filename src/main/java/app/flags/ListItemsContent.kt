/*
 * Item content for a lazy list of reviews: each position draws that item's ReviewCard with the
 * shared callbacks, then a zero-thickness divider in the theme's divider colour.
 */
package app.flags

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.reviews.storage.ReviewListItemState
import theme.ThemeLocals

internal class ListItemsContent(
    private val items: List<ReviewListItemState>,
    private val onSelect: (Int) -> Unit,
    private val onDelete: (Int) -> Unit,
    private val onMove: (Int) -> Unit,
    private val onRename: (Int) -> Unit,
    private val onDone: (Int) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items, so the list's item count must not exceed items.size.
        ReviewCard(items[index], onSelect, onDelete, onMove, onRename, onDone)
        Divider(thickness = 0.dp, color = ThemeLocals.colorPalette.current.divider)
    }
}
