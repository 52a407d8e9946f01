/*
 * Draws two tabs that report their own index, 0 or 1, through onSelect. selectedIndex picks which
 * tab is marked and which label uses the selected colour. Any other value leaves both tabs
 * unselected.
 */
package app.flags

import androidx.compose.foundation.layout.f_2
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import n2.c_2

internal class ToggleButtonsContent(
    private val selectedIndex: Int,
    private val onSelect: (Int) -> Unit,
    private val firstLabel: String,
    private val secondLabel: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Tab(
            selected = selectedIndex == 0,
            onClick = remember(onSelect) { SelectFirstAction(onSelect) },
            modifier = f_2.q(c_2.a_2.m, 2),
            text = PrimaryTextContent(firstLabel, selectedIndex),
        )
        Tab(
            selected = selectedIndex == 1,
            onClick = remember(onSelect) { SelectSecondAction(onSelect) },
            text = SecondaryTextContent(secondLabel, selectedIndex),
        )
    }
}
