package account.settings

import settingserrors.AccountSettingsError

/**
 * Wraps the throwable from a failed account-settings update as an account-settings error.
 */
data class AccountSettingsUpdatingError(val error: Throwable) : AccountSettingsError()
