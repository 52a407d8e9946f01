/*
 * Supplies a predicate requiring the named field to be greater than the first argument.
 */
package app.realm.predicates

internal class GreaterThanPredicate(
    private val value: String
) : () -> String {
    override fun invoke(): String = "$value > $0"
}
