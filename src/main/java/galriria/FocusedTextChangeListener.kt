/*
 * Turns text changes into CheckoutEvents through the validator and sends them to the fragment's
 * dispatcher. This happens only while the input is enabled and has focus, so text changes made
 * while the field lacks focus dispatch nothing.
 */
package galriria

import android.widget.EditText
import com.ecwid.android.features.order.editor.view.OrderEditorFragment
import order.editor.CheckoutEvent

internal class FocusedTextChangeListener(private val fragment: OrderEditorFragment, private val input: EditText, private val validator: Function1<String, CheckoutEvent>) : Function1<String, Unit> {
    override fun invoke(changedText: String) {
        val isInputEnabled = input.isEnabled && input.hasFocus()
        if (isInputEnabled) {
            val event = validator(changedText)
            fragment.let { dispatcher -> dispatcher.actionDispatcher.onAction(event) }
        }
    }
}
