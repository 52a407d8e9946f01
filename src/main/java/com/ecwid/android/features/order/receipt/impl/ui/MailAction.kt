package com.ecwid.android.features.order.receipt.impl.ui

/**
 * Reducer that marks the mail button as loading and keeps every other state field.
 */
internal object MailAction : (PrideVexState) -> PrideVexState {

    override fun invoke(state: PrideVexState): PrideVexState =
        state.copy(loadingButton = PrideVexState.LoadingButton.MAIL)
}
