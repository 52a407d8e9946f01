/*
 * Maps each pair to its second element, the PageTreeNode.
 */
package app.pager

object SecondSelector : (Pair<*, PageTreeNode>) -> PageTreeNode {

    override fun invoke(pair: Pair<*, PageTreeNode>): PageTreeNode = pair.second
}
