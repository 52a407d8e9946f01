/*
 * Processes one blog push per link. The link is first added to BlogNotificationStore.pendingKeys
 * under the store's shared lock, so a repeated link stops early. The handler then waits for the
 * repository load and stops unless the app is in the foreground and blog notifications are
 * enabled. It looks up the article by the number at the end of the link and builds an intent that
 * opens the push link, plus a share chooser for the article link. The notification builder is
 * launched only when the link is newly added to seenKeys and the article has a title and a link.
 */
package app.config

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import com.ecwid.android.EcwidApplication
import com.ecwid.android.pushmessaging.receiver.BlogNotification
import app.articles.ConfigProvider
import app.blog.BlogNotificationStore
import app.blog.BlogNotificationStore as LinkDeduplicator
import app.di10.AppResources
import config.ApiConfig
import app.logging.LoggerFactory
import app.notifications2.BlogNotificationBuilder
import app.notifications2.BlogNotificationData
import app.notifications2.NotificationHelper
import app.notifications2.NotificationPreferences
import app.resources.StringResources
import app.ui.window.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import app.profile3.AccountSettingsManager
import org.koin.core.context.GlobalContext
import server.endpoints.KoinAccess

class NewArticlePushHandler {
    private val context = EcwidApplication.getInstance()
    private val environment = ApiConfig
    private val blogRepository: ConfigProvider = KoinAccess.getKoin(GlobalContext).get()
    private val orderSettings: NotificationPreferences = KoinAccess.getKoin(GlobalContext).get()
    private val notificationSender: NotificationHelper = KoinAccess.getKoin(GlobalContext).get()
    private val linkDeduplicator = LinkDeduplicator()

    internal val scope = ProcessLifecycleOwner.get().lifecycle.coroutineScope + Dispatchers.IO
    private val logger = LoggerFactory.create("NewArticlePushHandler")

    suspend fun handleBlogPush(notification: BlogNotification, extras: Bundle?) {
        // A push without a link is dropped before any dedup state changes.
        val link = notification.link ?: return
        // Set add returns false when the link is already present, which flags the push as a
        // duplicate; the lock serializes this with the seenKeys update further down.
        val isDuplicated = synchronized(BlogNotificationStore.lock) {
            val isDuplicated = !link.let(BlogNotificationStore.pendingKeys::add)
            BlogNotificationStore.statsLogger.debug(link, isDuplicated, "notificationReceived(blogLinks = {}) -> isDuplicated = {}")
            isDuplicated
        }
        if (isDuplicated) {
            return
        }

        // Suspends until the repository's load job finishes, so the article lookup below runs only
        // after it.
        val loadJob = blogRepository.loadJob()
        loadJob.join()

        val isAppForeground = NetworkUtils.isAppInForeground(context)
        val isBlogNotificationEnabledByUser = orderSettings.blogNotificationEnabled

        logger.debug(isAppForeground, isBlogNotificationEnabledByUser, "processBlogPush() -> background: ({}), blog enabled: ({})")

        // The link stays in pendingKeys when returning here, so a later push with the same link
        // counts as a duplicate even though nothing was shown.
        if (!isAppForeground || !isBlogNotificationEnabledByUser) {
            return
        }

        // Takes the last path segment as a number and converts it back to text, so a link ending
        // in /00123 yields 123; a non-numeric or empty last segment makes toLong throw.
        val articleId = link.split("/").last().toLong().toString()

        val blogArticle = blogRepository.getArticle(articleId)
        // A missing article leaves these fields empty, which fails the blank checks below, so no
        // notification is built.
        val articleTitle = blogArticle?.title.orEmpty()
        val blogLink = blogArticle?.link.orEmpty()
        val imageUrl = blogArticle?.imageUrl.orEmpty()
        val blogNotificationData = BlogNotificationData(
            blogUrl = blogLink,
            title = articleTitle,
            imageUrl = imageUrl
        )

        val storeName = AccountSettingsManager.getCurrentSettings().storeName
        // This checks the article's own link, not the push link.
        val blogLinkIsBlank = blogLink.isBlank()
        val articleTitleIsBlank = articleTitle.isBlank()

        // Opens the push link in a new, cleared task; extras are merged last, so a matching key in
        // them replaces the type extra set just before.
        val openIntent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(link))
            .putExtra(
                "notification_type_extra",
                NotificationType.ARTICLE.bundleName
            )
            .putExtras(extras)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK);

        val chooser = Intent(Intent.ACTION_SEND).apply {
            setType("text/plain")
            putExtra(Intent.EXTRA_TEXT, blogLink)
            putExtra(Intent.EXTRA_TITLE, articleTitle)
        }.let {
            Intent.createChooser(
                it,
                AppResources.getString(StringResources.product_share_send_to)
            )
        }

        val notificationWasDisplayed = synchronized(BlogNotificationStore.lock) {
            link.let(BlogNotificationStore.seenKeys::add)
        }
        logger.info(notificationWasDisplayed, "onBlogLoaded() -> showNotification: ({})")
        if (notificationWasDisplayed && !articleTitleIsBlank && !blogLinkIsBlank) {
            // Building runs on the helper's scope and is not awaited, so this method returns
            // before build finishes.
            notificationSender.scope.launch {
                BlogNotificationBuilder(
                    channel = blogNotificationData,
                    helper = notificationSender,
                    openIntent = openIntent,
                    shareIntent = chooser,
                    link = storeName
                ).build()
            }
        }
    }
}
