/*
 * Supplies a predicate requiring the named field to be less than the first argument.
 */
package app.realm.predicates

internal class LessThanPredicate(
    private val value: String
) : () -> String {
    override fun invoke(): String = "$value < $0"
}
