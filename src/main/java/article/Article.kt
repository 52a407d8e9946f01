/*
 * Holds one article's fields. By default the type is BLOG, publicationDate is the epoch, and
 * articleId is the p query parameter of guid, or empty when it is absent.
 */
package article

import android.net.Uri
import java.util.Date

data class Article(

    val type: ArticleType = ArticleType.BLOG,

    val title: String?,
    val description: String?,
    val category: String?,
    val imageUrl: String?,
    val link: String,
    val guid: String?,
    val articleId: String = Uri.parse(guid ?: "").getQueryParameter("p") ?: "",
    val publicationDate: Date = Date(0),
) {
    enum class ArticleType {
        START_SELLING, NEWBIE, LAUNCH, FREE, PAID, BLOG
    }
}
