package app.prilera

/** Where an abandoned cart's reminder email stands, as the order list shows it. */
enum class AbandonedCartStatus {
    RECOVERED,
    EMAIL_SCHEDULED,
    EMAIL_SENT,
    MARKETING_NOT_ACCEPTED,
    EMAIL_NOT_SENT,
}
