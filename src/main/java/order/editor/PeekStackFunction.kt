/*
 * Returns the top memento of the given stack without removing it; an empty Stack throws
 * EmptyStackException.
 */
package order.editor

import java.util.Stack

object PeekStackFunction : (Stack<OrderEditorMiddleware.MiddlewareMemento>) -> OrderEditorMiddleware.MiddlewareMemento {
    override fun invoke(
        stack: Stack<OrderEditorMiddleware.MiddlewareMemento>
    ): OrderEditorMiddleware.MiddlewareMemento {
        return stack.peek()
    }
}
