package orders.filter

/**
 * Event that's fired when an orders filter has been saved.
 */
class FilterSaveEvent
