package account.settings

import settingserrors.AccountSettingsError

/**
 * Wraps the throwable from a failed account-settings load as an account-settings error.
 */
data class AccountSettingsLoadingError(val error: Throwable) : AccountSettingsError()
