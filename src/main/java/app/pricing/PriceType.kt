package app.pricing

/** How a product's price is shown: plain, as a bulk price range, per subscription period, or both. */
enum class PriceType {
    GENERAL,
    WHOLESALE,
    SUBSCRIPTION,
    WHOLESALE_SUBSCRIPTION
}
