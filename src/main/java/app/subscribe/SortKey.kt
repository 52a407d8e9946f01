package app.subscribe

/**
 * The predicate text that narrows a query by the search keys bound to it: one CONTAINS condition on [field] for each
 * of the [argumentCount] arguments ($0, $1 and so on), all of which must hold.
 */
class SortKey(private val field: String, private val argumentCount: Int) : () -> String {
    override fun invoke(): String = (0 until argumentCount).joinToString(" AND ") { "$field CONTAINS \$$it" }
}
