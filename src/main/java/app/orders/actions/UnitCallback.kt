/*
 * Ignores its Unit argument and runs the reset action each call.
 */
package app.orders.actions

import order.editor.ResetOrderAction

internal class UnitCallback(
    private val action: ResetOrderAction,
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        action.invoke()
    }
}
