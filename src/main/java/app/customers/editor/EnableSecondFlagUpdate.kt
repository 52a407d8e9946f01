/*
 * Reducer that returns a copy of the customer editor state with the shipping address section
 * marked expanded and all other fields kept as they were.
 */
package app.customers.editor

import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorState

/**
 * Алгоритм включения второго флага
 */
internal object EnableSecondFlagUpdate : (CustomerEditorState) -> CustomerEditorState {

    override fun invoke(state: CustomerEditorState): CustomerEditorState =
        state.copy(isShippingAddressExpanded = true)
}
