/*
 * Keeps pairs whose node's root is not the given node, compared by reference.
 */
package app.pager

class NotInSubtreeFilter(
    private val node: PageTreeNode,
) : (Pair<*, PageTreeNode>) -> Boolean {

    override fun invoke(pair: Pair<*, PageTreeNode>): Boolean = pair.second.findRoot() != node
}
