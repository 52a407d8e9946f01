package app.sorting

import app.sort.SortSettings

/**
 * Event that's fired when the orders list is to be sorted by [sortSettings].
 */
data class OrdersSortUpdatedEvent(val sortSettings: SortSettings?)
