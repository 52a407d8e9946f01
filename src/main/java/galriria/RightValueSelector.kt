/*
 * Reads the shipping address coordinates from an editor state's view state.
 */
package galriria

import order.editor.OrderEditorState

internal object RightValueSelector : Function1<OrderEditorState, Any?> {
    override fun invoke(state: OrderEditorState): Any? {
        return state.viewState.shippingAddressCoordinates
    }
}
