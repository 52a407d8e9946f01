/*
 * Deferred action that, when invoked, passes the held dismiss callback, properties and layout
 * direction to the dialog's update.
 */
package app.dialog

import androidx.compose.ui.unit.LayoutDirection

class DialogLaunchAction(
    val dialog: AppDialog,
    val onDismiss: () -> Unit,
    val state: DialogProperties,
    val params: LayoutDirection
) : () -> Unit {
    override fun invoke() {
        dialog.update(onDismiss, state, params)
    }
}
