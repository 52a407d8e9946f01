package contracts

import app.profile3.AccountSettings

/**
 * Loads the store's account settings and hands out the ones loaded last.
 */
interface AccountSettingGetter {
    fun reload()

    fun loadSettings()

    suspend fun loadSettingsSuspend(): Result<AccountSettings>

    fun refreshSettings()

    fun refreshFromServer()

    fun getSettings(): AccountSettings
}
