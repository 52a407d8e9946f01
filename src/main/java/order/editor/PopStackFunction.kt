/*
 * Removes and returns the top memento of the given stack; an empty Stack throws
 * EmptyStackException.
 */
package order.editor

import java.util.Stack

object PopStackFunction : (Stack<OrderEditorMiddleware.MiddlewareMemento>) -> OrderEditorMiddleware.MiddlewareMemento {
    override fun invoke(
        stack: Stack<OrderEditorMiddleware.MiddlewareMemento>
    ): OrderEditorMiddleware.MiddlewareMemento {
        return stack.pop()
    }
}
