/*
 * Draws the tab row's selection indicator under the tab at the captured index, placed from the tab
 * positions, with animated width and rounded top corners.
 */
package app.flags

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.ThemeLocals

internal class ItemBadgeContent(
    private val index: Int,
) : @Composable (List<TabPosition>) -> Unit {
    @Composable
    override fun invoke(tabs: List<TabPosition>) {
        // Skips drawing when index is past the last tab; for example, index 2 with two positions
        // would otherwise throw on tabs[index].
        if (index >= tabs.size) return
        val tab = tabs[index]
        with(TabRowDefaults) {
            PrimaryIndicator(
                Modifier.tabIndicatorOffset(tab),
                width = animateDpAsState(tab.contentWidth).value,
                color = ThemeLocals.colorPalette.current.selectedText,
                shape = RoundedCornerShape(topStart = 3.dp, topEnd = 3.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
            )
        }
    }
}
