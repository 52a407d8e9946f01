package account.settings

/**
 * Wraps the throwable from a failed account-settings update as a dashboard feature.
 */
data class AccountSettingsUpdatingError(val error: Throwable) : DashboardFeature()
