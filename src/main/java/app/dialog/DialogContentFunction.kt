/*
 * Composable function object that calls Dialog with the held dismiss callback, properties and
 * content.
 */
package app.dialog

import androidx.compose.runtime.Composable

class DialogContentFunction(
    val onDismiss: () -> Unit,
    val state: DialogProperties,
    val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = Dialog(onDismiss, state, content)
}
