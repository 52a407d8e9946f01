package app.orders

/** Which pickup orders a summary counts: those scheduled for a time, or those still pending. */
enum class OrderScheduleStatus {
    SCHEDULED,
    PENDING,
}
