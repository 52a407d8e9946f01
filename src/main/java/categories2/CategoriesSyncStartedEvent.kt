package categories2

/**
 * Event that's fired when the categories sync starts.
 */
class CategoriesSyncStartedEvent
