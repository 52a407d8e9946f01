/*
 * Returns the top memento without popping it, and an empty stack throws EmptyStackException. TOP
 * is one shared instance.
 */
package order.editor

import java.util.Stack

internal class StackTopFunction : (Stack<OrderEditorMiddleware.MiddlewareMemento>) -> OrderEditorMiddleware.MiddlewareMemento {
    override fun invoke(input: Stack<OrderEditorMiddleware.MiddlewareMemento>) = input.peek()

    companion object {
        internal val TOP = StackTopFunction()
    }
}
