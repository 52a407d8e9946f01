package app.profile3

/** Triggers a refetch when current settings are still empty, otherwise delivers them. */
class StateChangeHandler(
    private val onSuccess: ((AccountSettings) -> Unit)?,
    private val onFailure: ((Throwable) -> Unit)?
) : (AccountSettings) -> Unit {
    override fun invoke(p1: AccountSettings) {
        // EMPTY means nothing is loaded yet, so a new request is made with the same callbacks.
        if (p1 == AccountSettings.EMPTY) {
            AccountSettingsManager.requestSettings(onSuccess, onFailure)
            return
        }
        // The caller's callback runs before the load notification.
        onSuccess?.invoke(p1)
        AccountSettingsManager.notifyAccountLoaded(p1, SyncMode.LOCAL)
    }
}
