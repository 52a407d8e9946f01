/*
 * Builds the state for an editor whose customer has loaded: both snapshots get formState, so no
 * edits show yet.
 */
package com.ecwid.android.features.customers.editor.impl.ui

import app.contacts.CustomerResult
import app.customers.editor.UiCustomer

internal class CustomerStateMapper(private val source: CustomerResult,
                                   private val mode: CustomerEditorDestination.Editor,
                                   private val formState: UiCustomer)
    : (CustomerEditorState) -> CustomerEditorState {
    /**
     * Also clears isLoading and takes the groups from source.
     */
    override fun invoke(state: CustomerEditorState): CustomerEditorState {
        return state.copy(
            mode = mode,
            isLoading = false,
            initialCustomer = formState,
            editedCustomer = formState,
            groups = source.groups
        )
    }
}
