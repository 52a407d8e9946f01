/*
 * Forwards a tap on an article row to the adapter's click handler with the article's link and
 * title, skipping rows without an article.
 */
package app.async

import android.view.View
import com.ecwid.android.ui.blogposts.ArticlesAdapter

class ArticleClickListener(val item: ArticlesAdapter.BaseArticleViewHolder) :
    View.OnClickListener {
    override fun onClick(view: View) {
        item.article?.let { article ->
            (item.bindingAdapter as? ArticlesAdapter)?.clickHandler?.invoke(article.link, article.title.orEmpty())
        }
    }
}
