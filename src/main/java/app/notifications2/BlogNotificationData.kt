/*
 * Holds a blog post's link, title and image URL, each defaulting to an empty string.
 */
package app.notifications2

data class BlogNotificationData(
    val blogUrl: String = "",
    val title: String = "",
    val imageUrl: String = "",
)
