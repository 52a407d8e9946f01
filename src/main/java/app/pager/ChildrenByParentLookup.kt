package app.pager

import androidx.compose.ui.layout.LayoutInfo as e_2

/**
 * Keys absent from the map give an empty list, never null.
 */
class ChildrenByParentLookup(
    private val childrenByParent: Map<e_2?, List<PageTreeNode>>,
) : (PageTreeNode) -> List<PageTreeNode> {

    // Nodes without layout info are looked up under the null key.
    override fun invoke(node: PageTreeNode): List<PageTreeNode> = node
        .data
        .layoutInfo
        ?.d()
        .let(childrenByParent::get)
        .orEmpty()
}
