package app.pricing

/** How often a subscription product is billed, from daily to annually, or on a custom schedule. */
enum class PricingFrequency {
    DAILY,
    WEEKLY,
    BIWEEKLY,
    MONTHLY,
    QUARTERLY,
    ANNUALLY,
    CUSTOM
}
