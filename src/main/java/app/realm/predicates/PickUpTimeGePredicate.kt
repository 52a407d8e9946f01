/*
 * Supplies a predicate requiring pickUpTime to be at least the first argument.
 */
package app.realm.predicates

class PickUpTimeGePredicate : () -> String {
    override fun invoke(): String =
        "pickUpTime >= $0"
}
