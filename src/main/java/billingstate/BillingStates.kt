package billingstate

/** What a billing channel allows, under the name these files use. */
typealias BillingStates = app.billing.BillingStates
