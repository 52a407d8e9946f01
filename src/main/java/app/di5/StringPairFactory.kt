/*
 * Builds an OrderDetailsPagerScreenFactory from two strings, passed through in order.
 */
package app.di5

import app.screens.OrderDetailsPagerScreenFactory

internal object StringPairFactory : (String, String) -> OrderDetailsPagerScreenFactory {
    override fun invoke(p1: String, p2: String) = OrderDetailsPagerScreenFactory(p1, p2)
}
