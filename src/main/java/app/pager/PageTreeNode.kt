/*
 * Mirrors a TodayPresenter tree as parent-linked nodes, built eagerly at construction, that can be
 * walked pre-order, climbed to the root or copied back to presenters.
 */
package app.pager

import kotlin.sequences.Sequence
import kotlin.sequences.sequence

class PageTreeNode(var parent: PageTreeNode?, val data: TodayPresenter) {
    val children: MutableList<PageTreeNode> = data.children.map { PageTreeNode(this, it) }.toMutableList()

    val descendants: Sequence<PageTreeNode> = sequence {
        // Plain this here would be the sequence scope, hence the labelled this.
        yield(this@PageTreeNode)
        children.flatMap { it.descendants }.forEach { child -> yield(child) }
    }

    fun findRoot(): PageTreeNode = parent?.findRoot() ?: this

    fun copyTree(): TodayPresenter = TodayPresenter(
        data.name,
        data.line,
        data.bounds,
        data.location,
        children.map { it.copyTree() },
        data.layoutInfo,
    )
}
