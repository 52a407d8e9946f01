package melmevel.events

/**
 * Sticky event with the ids of the products selected in the product selection screen, and the key (the request
 * tag of the screen that asked for them, or an action such as "select_unknown_product"); a null key names no one.
 */
class ProductSelectionEvent(ids: Collection<Long>?, val key: String? = null) {

    constructor(ids: Array<Long>?, key: String? = null) : this(ids?.toList(), key)

    val selectedIds: Collection<Long> = ids ?: emptyList()

    val productIds: Collection<Long>
        get() = selectedIds

    val action: String?
        get() = key

    override fun toString(): String = "ProductSelectionEvent{key=$key, selectedIds=$selectedIds}"
}
