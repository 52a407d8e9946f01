package categories2

/** Posted when a categories sync has finished. */
class CategoriesSyncComplete
