/*
 * Holds an item list and composes DropdownMenu with it when invoked.
 */
package dropdown

import androidx.compose.runtime.Composable

class DropdownMenuRecomposeLambda(
    private val items: List<DropdownItem>,
    private val flags: Int,
) {
    @Composable
    operator fun invoke() {
        DropdownMenu(items)
    }
}
