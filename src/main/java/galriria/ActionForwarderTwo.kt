/*
 * Wraps an ActionDispatcher as a function that hands each Action2 to onAction unchanged.
 */
package galriria

import order.editor.Action2
import mvi.ActionDispatcher

internal class ActionForwarderTwo(private val receiver: ActionDispatcher) : Function1<Action2, Unit> {
    override fun invoke(action: Action2) {
        receiver.onAction(action)
    }
}
