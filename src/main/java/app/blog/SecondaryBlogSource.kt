package app.blog

import app.async.BlogSource
import article.Article

/** The suggested articles in Russian; like [DefaultBlogSource], its curated list is not in this copy. */
object SecondaryBlogSource : BlogSource {
    override fun getLocale(): BlogSource.BlogLocale = BlogSource.BlogLocale.RU

    override fun getArticles(): List<Article> = emptyList()
}
