package app.blog

import app.async.BlogSource
import article.Article

/**
 * The articles that the dashboard suggests in English, the fallback for every other locale. The curated article lists
 * are not in this copy, so the list is empty and the dashboard shows no suggested articles.
 */
object DefaultBlogSource : BlogSource {
    override fun getLocale(): BlogSource.BlogLocale = BlogSource.BlogLocale.EN

    override fun getArticles(): List<Article> = emptyList()
}
