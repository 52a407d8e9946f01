/*
 * Reducer that marks the print button as loading and keeps the rest of the state.
 */
package com.ecwid.android.features.order.receipt.impl.ui

internal object PrintAction : (ShareReceiptState) -> ShareReceiptState {

    override fun invoke(state: ShareReceiptState): ShareReceiptState =
        state.copy(loadingButton = ShareReceiptState.LoadingButton.PRINT)
}
