package statuses

/** The stored order statuses, under the name that the fulfillment status screen injects them by. */
typealias OrderStatusesService = app.statuses.CustomStatusRepository
