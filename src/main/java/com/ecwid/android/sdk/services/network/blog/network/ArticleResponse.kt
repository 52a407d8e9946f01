/*
 * Describes one blog post as read from JSON; the key post_id fills postId, and every field other
 * than postId may be null.
 */
package com.ecwid.android.sdk.services.network.blog.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2
import java.util.Date

@Keep
data class ArticleResponse(
    @b_2("post_id") val postId: Int,
    val guid: String?,
    val title: String?,
    val link: String?,
    val pubDate: Date?,
    val modDate: Date?,
    val description: String?,
    val thumb: String?,
    val category: String?
)
