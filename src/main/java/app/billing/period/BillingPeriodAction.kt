package app.billing.period

/** An action of the billing period screen's store: what the view, the middleware and the reducer hand on. */
abstract class BillingPeriodAction
