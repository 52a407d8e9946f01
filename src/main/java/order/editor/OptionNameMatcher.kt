/*
 * Predicate that matches a CustomSurcharge whose id exactly equals the given name.
 */
package order.editor

import app.orders.model.CustomSurcharge

class OptionNameMatcher(
    private val name: String
) : (CustomSurcharge) -> Boolean {
    override fun invoke(surcharge: CustomSurcharge): Boolean =
        surcharge.id == name
}
