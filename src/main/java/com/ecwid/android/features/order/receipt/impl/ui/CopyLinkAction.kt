/*
 * Reducer that marks the copy-link button as loading and keeps the rest of the state.
 */
package com.ecwid.android.features.order.receipt.impl.ui

internal object CopyLinkAction : (ShareReceiptState) -> ShareReceiptState {

    override fun invoke(state: ShareReceiptState): ShareReceiptState =
        state.copy(loadingButton = ShareReceiptState.LoadingButton.COPY_LINK)
}
