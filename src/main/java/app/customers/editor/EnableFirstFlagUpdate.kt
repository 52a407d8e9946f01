/*
 * Reducer that returns a copy of the customer editor state with isLoading switched on and every
 * other field unchanged.
 */
package app.customers.editor

import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorState

/**
 * Алгоритм включения первого флага
 */
internal object EnableFirstFlagUpdate : (CustomerEditorState) -> CustomerEditorState {

    override fun invoke(state: CustomerEditorState): CustomerEditorState =
        state.copy(isLoading = true)
}
