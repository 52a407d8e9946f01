package app.profile3

import events.LoadingFinished

/** Posts [LoadingFinished] once settings have been received. */
object ResetStateAction : (AccountSettings) -> Unit {
    /**
     * The received settings are ignored; only the end of loading is signalled.
     */
    override fun invoke(p1: AccountSettings) {
        AccountSettingsManager.eventBus.post(
            LoadingFinished
        )
    }
}
