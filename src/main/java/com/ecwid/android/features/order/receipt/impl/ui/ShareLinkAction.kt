package com.ecwid.android.features.order.receipt.impl.ui

/**
 * Reducer that marks the share-link button as loading and keeps every other state field.
 */
internal object ShareLinkAction : (PrideVexState) -> PrideVexState {

    override fun invoke(state: PrideVexState): PrideVexState =
        state.copy(loadingButton = PrideVexState.LoadingButton.SHARE_LINK)
}
