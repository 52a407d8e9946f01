package com.ecwid.android.core.blog.repository.local

import app.async.BlogArticles
import article.Article

/**
 * The blog articles that the app knows, in every locale's source.
 */
class BlogRepository {

    /** The article of that id, or null. */
    fun findById(articleId: String): Article? =
        BlogArticles.getArticles.asSequence().flatMap { it.getArticles() }.firstOrNull { it.articleId == articleId }
}
