/*
 * Post list, possibly null, with counts read from the hyphenated JSON keys post-count and
 * found-posts.
 */
package com.ecwid.android.sdk.services.network.blog.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class ArticlesResponse(
    @b_2("post-count") val postCount: Int,
    @b_2("found-posts") val foundPosts: Int,
    val posts: List<ArticleResponse>?
)
