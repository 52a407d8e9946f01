/*
 * A reducer that clears only isLoading and leaves every other state field unchanged.
 */
package com.ecwid.android.features.customers.editor.impl.ui

internal object SaveCompletedReducer : (CustomerEditorState) -> CustomerEditorState {
    override fun invoke(state: CustomerEditorState): CustomerEditorState {
        return state.copy(isLoading = false)
    }
}
