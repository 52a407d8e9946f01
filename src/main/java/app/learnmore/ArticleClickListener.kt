/*
 * Forwards a click on an article row to the adapter's onItemClick callback, passing the article
 * found at the row's current position.
 */
package app.learnmore

import android.view.View

internal class ArticleClickListener(
    private val adapter: LearnMoreArticleAdapter,
    private val viewHolder: LearnMoreArticleAdapter.ArticleViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.items.getOrNull(viewHolder.adapterPosition)?.let {
            adapter.onItemClick?.invoke(it)
        }
    }
}
