/*
 * Supplies a predicate matching barcodeType that contains the first argument, ignoring case.
 */
package app.realm.predicates

class BarcodeTypeContainsPredicate : () -> String {
    override fun invoke(): String =
        "barcodeType CONTAINS[c] $0"
}
