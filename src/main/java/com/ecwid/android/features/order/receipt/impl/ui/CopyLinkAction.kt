package com.ecwid.android.features.order.receipt.impl.ui

/**
 * Reducer that marks the copy-link button as loading and keeps every other state field.
 */
internal object CopyLinkAction : (PrideVexState) -> PrideVexState {

    override fun invoke(state: PrideVexState): PrideVexState =
        state.copy(loadingButton = PrideVexState.LoadingButton.COPY_LINK)
}
