/*
 * Composable function object rendering whatever lambda the held State currently holds, so the
 * output follows changes to that slot.
 */
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class ContentSlotFunction(
    val contentSlot: State<@Composable () -> Unit>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = contentSlot.value.invoke()
}
