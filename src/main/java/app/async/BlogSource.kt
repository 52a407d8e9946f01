/*
 * Blog article provider tagged with one of three locales, whose codes are matched against the app
 * locale.
 */
package app.async

import article.Article

interface BlogSource {
    fun getLocale(): BlogLocale
    fun getArticles(): List<Article>

    @Suppress("unused")
    enum class BlogLocale(val localeCode: String = "") {
        EN("en"),
        RU("ru"),
        ES("es")
    }
}
