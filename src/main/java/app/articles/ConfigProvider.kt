package app.articles

import article.Article
import com.ecwid.android.data.blog.api.network.BlogRestApi
import com.ecwid.android.sdk.services.network.blog.network.ArticleResponse
import com.ecwid.android.utils.RestApiProvider
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The blog's articles, as a blog-post push looks its article up and the dashboard lists the newest: [loadJob] loads
 * the blog's feed, [getArticle] then finds an article by its post id. A feed that fails to load leaves the articles
 * loaded before.
 */
class ConfigProvider(private val api: BlogRestApi = RestApiProvider.create(BlogRestApi::class.java)) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Null until the feed has loaded once (an empty feed loaded stays loaded: each load announces itself in [updates]). */
    @Volatile
    private var articles: List<Article>? = null

    private val loaded = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** Emits true each time the feed has loaded. */
    val updates: Flow<Boolean> = loaded

    fun loadJob(): Job = scope.launch {
        val response = runCatching { api.loadArticles() }.getOrNull() ?: return@launch
        articles = response.posts.orEmpty().map { it.toArticle() }
        loaded.tryEmit(true)
    }

    /** The newest [count] articles of the feed; loads it first when it has not loaded yet. */
    suspend fun fetch(count: Int): List<Article> {
        if (articles == null) loadJob().join()
        return articles.orEmpty().sortedByDescending { it.publicationDate }.take(count)
    }

    fun getArticle(articleId: String): Article? = articles?.find { it.articleId == articleId }

    private fun ArticleResponse.toArticle() = Article(
        title = title,
        description = description,
        category = category,
        imageUrl = thumb,
        link = link.orEmpty(),
        guid = guid,
        articleId = postId.toString(),
        publicationDate = pubDate ?: Date(0),
    )
}
