package account.settings

/**
 * Wraps the throwable from a failed account-settings load as a dashboard feature.
 */
data class AccountSettingsLoadingError(val error: Throwable) : DashboardFeature()
