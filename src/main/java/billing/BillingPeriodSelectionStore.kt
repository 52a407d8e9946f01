package billing

import app.navigation2.ScreenFactory

/** The store of the billing period screen (ScreenFactory's billing-period variant), one for the app, so its state outlives each screen. */
val BillingPeriodSelectionStore = ScreenFactory(1)
