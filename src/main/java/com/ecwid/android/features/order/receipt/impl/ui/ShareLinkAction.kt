/*
 * Reducer that marks the share-link button as loading and keeps the rest of the state.
 */
package com.ecwid.android.features.order.receipt.impl.ui

internal object ShareLinkAction : (ShareReceiptState) -> ShareReceiptState {

    override fun invoke(state: ShareReceiptState): ShareReceiptState =
        state.copy(loadingButton = ShareReceiptState.LoadingButton.SHARE_LINK)
}
