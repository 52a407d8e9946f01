package subscriptions

/** How often a subscription product is billed: the tree's [app.pricing.PricingFrequency]. */
typealias SubscriptionBillingPeriod = app.pricing.PricingFrequency
