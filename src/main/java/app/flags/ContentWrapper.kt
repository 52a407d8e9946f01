/*
 * Composable content that passes its captured title, subtitle, state and change callback on to
 * showTabRow on every composition.
 */
package app.flags

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class ContentWrapper(
    private val title: String,
    private val subtitle: String,
    private val state: State<Int>,
    private val onChange: (Int) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        showTabRow(title, subtitle, state, onChange)
    }
}
