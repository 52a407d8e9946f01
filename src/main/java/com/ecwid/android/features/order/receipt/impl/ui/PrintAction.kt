package com.ecwid.android.features.order.receipt.impl.ui

/**
 * Reducer that marks the print button as loading and keeps every other state field.
 */
internal object PrintAction : (PrideVexState) -> PrideVexState {

    override fun invoke(state: PrideVexState): PrideVexState =
        state.copy(loadingButton = PrideVexState.LoadingButton.PRINT)
}
