package app.descriptions

/**
 * Reports that the description of a product or category (or the one being created) was edited: the item's id,
 * the description, and the name of the catalog attribute it belongs to.
 */
interface DescriptionRepository {
    fun track(id: Long, description: String?, catalogAttributeName: String?)

    /** The same with no description. */
    fun track(id: Long, catalogAttributeName: String?)
}
