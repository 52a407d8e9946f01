/*
 * Lays out one menu row per item inside a column, each at least 200 dp wide. A row click runs a
 * DismissLambda in mode 0, which clears the shared expanded flag and then calls the item's
 * onClick.
 */
package dropdown

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class DropdownItemsLambda(
    private val items: List<DropdownItem>,
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        items.forEachIndexed { _, item ->
            val ripple = remember(item) {
                DismissLambda(0, item, expanded)
            }
            DropdownMenuItem(
                text = { DropdownItemContentLambda(item)() },
                onClick = { ripple() },
                modifier = Modifier.sizeIn(minWidth = 200.dp),
            )
        }
    }
}
