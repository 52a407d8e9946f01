/*
 * On first access, lazily builds one LocalizedLink per Language entry to the same support article.
 * English uses the en-us path segment, and every other language uses its lowercased language code.
 */
package app.customers.editor

import app.core2.TextUtils2
import app.support.LocalizedLink
import app.support.LocalizedLink.Language

object HelpArticles {
    val articles by lazy {
        Language.entries.map { locale ->
            val articleUrl = "https://support.example/hc/${
                when (locale) {
                    Language.EN -> "en-us"
                    else -> TextUtils2.toLowerCaseLocale(locale.languageCode)
                }
            }/articles/360000608449"
            LocalizedLink(articleUrl, locale)
        }
    }
}
