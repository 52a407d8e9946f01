package app.ranges

/**
 * Inclusive range on [field]: $0 is the lower bound and the placeholder at [upperIndex] the upper one.
 */
class BetweenPredicate(
    private val field: String,
    private val upperIndex: Int
) : () -> String {
    override fun invoke(): String = "$field >= \$0 AND $field <= \$$upperIndex"
}
