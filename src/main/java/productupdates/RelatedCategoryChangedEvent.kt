package productupdates

/** The related category of a product was changed. */
class RelatedCategoryChangedEvent
