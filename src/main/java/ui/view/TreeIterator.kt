/*
 * Walks a tree depth-first in pre-order, using a stack of suspended sibling iterators instead of
 * recursion.
 */
package ui.view

public class TreeIterator<T>(
    root: Iterator<T>,
    private val childrenSelector: (T)->Iterator<T>?
) : Iterator<T> {
    private val stack: MutableList<Iterator<T>> = mutableListOf()
    private var currentIterator: Iterator<T> = root

    override fun hasNext(): Boolean = currentIterator.hasNext()

    override fun next(): T {
        val current = currentIterator.next()
        val children = childrenSelector(current)

        if (children != null && children.hasNext()) {
            stack.add(currentIterator)
            currentIterator = children
        } else {
            // Exhausted iterators are popped here so that hasNext on the current one covers the
            // whole tree: roots A,B with A's child C yield A, C, B.
            while (!currentIterator.hasNext() && stack.isNotEmpty()) {
                currentIterator = stack.last()
                stack.removeAt(stack.lastIndex)
            }
        }

        return current
    }
}
