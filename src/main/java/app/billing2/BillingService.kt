package app.billing2

import app.account.PreferencesProvider

/**
 * Plain stand-in for the billing service that the root Koin module registers (the billing service
 * is not rebuilt here; syroro.BillingCache answers the purchase screens): it keeps the app's
 * preference files and offers nothing else.
 */
class BillingService(val preferences: PreferencesProvider)
