package billing

/** What a billing channel allows, under the name that some of its users import. */
typealias BillingStates = app.billing.BillingStates
