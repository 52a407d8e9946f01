package app.charts

/** Whether the store's statistics cover a report period: fully, only in part, or not at all. */
enum class AvailabilityState {
    AVAILABLE,
    PARTIALLY_AVAILABLE,
    NOT_AVAILABLE,
}
