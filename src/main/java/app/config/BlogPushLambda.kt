/*
 * Captures a blog push and its extras; invoking the object later forwards both to
 * NewArticlePushHandler.handleBlogPush.
 */
package app.config

import android.os.Bundle
import com.ecwid.android.pushmessaging.receiver.BlogNotification

class BlogPushLambda(
    private val handler: NewArticlePushHandler,
    private val notification: BlogNotification,
    private val extras: Bundle?,
) {
    suspend operator fun invoke() {
        handler.handleBlogPush(notification, extras)
    }
}
