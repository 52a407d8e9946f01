package app.profile3

import events.LoadingFinished

/** Posts [LoadingFinished] once loading has failed. */
object ResetOnErrorAction : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // The error is ignored; loading ends with the same LoadingFinished as on success.
        AccountSettingsManager.eventBus.post(
            LoadingFinished
        )
    }
}
