/*
 * Button-styled label for the first toggle tab, coloured as selected only when variant is 0.
 */
package app.flags

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import theme.ThemeLocals

internal class PrimaryTextContent(
    private val text: String,
    private val variant: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text,
            style = ThemeLocals.typography.current.button,
            color = ThemeLocals.colorPalette.current.let {
                when (variant) {
                    // ToggleButtonsContent passes the selected tab index here, so 0 means this tab
                    // is selected.
                    0 -> it.selectedText
                    else -> it.unselectedText
                }
            },
        )
    }
}
