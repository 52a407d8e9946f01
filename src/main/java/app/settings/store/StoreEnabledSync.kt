/*
 * Computes report visibility, saves it in the presenter's arguments and pushes it to any attached
 * view.
 */
package app.settings.store

import app.profile3.AccountSettingsManager

internal suspend fun StoreEnabledSync(viewModel: StorePresenter)
{
    // The access check is skipped entirely when storefront stat tracking is off.
    val enabled = if (!AccountSettingsManager.currentSettings.trackStorefrontStats) {
        false
    } else {
        viewModel.source.hasReportsAccess()
    }
    viewModel.arguments.reportsVisible = enabled
    viewModel.view?.setReportsVisible(enabled)
}
