/*
 * Reads the billing address coordinates from an editor state's view state.
 */
package galriria

import order.editor.OrderEditorState

internal object LeftValueSelector : Function1<OrderEditorState, Any?> {
    override fun invoke(state: OrderEditorState): Any? {
        return state.viewState.billingAddressCoordinates
    }
}
