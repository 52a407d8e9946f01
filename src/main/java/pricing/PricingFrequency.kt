package pricing

/** The billing frequency of subscriptions, under the name that some of its users import. */
typealias PricingFrequency = app.pricing.PricingFrequency
