package app.statuses

/** The order statuses that the select-orders status stores read, under the name that they give them. */
typealias StatusService = CustomStatusRepository
