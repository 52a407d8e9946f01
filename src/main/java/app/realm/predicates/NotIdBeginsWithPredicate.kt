/*
 * Supplies a predicate excluding rows whose id begins with the first argument.
 */
package app.realm.predicates

class NotIdBeginsWithPredicate : () -> String {
    override fun invoke(): String =
        "NOT id BEGINSWITH $0"
}
