/*
 * Declares a single GET of /blog/feed that takes no store id or token.
 */
package com.ecwid.android.data.blog.api.network

import com.ecwid.android.sdk.services.network.blog.network.ArticlesResponse
import retrofit.http.GET

interface BlogRestApi {
    @GET("/blog/feed")
    fun loadArticles(): ArticlesResponse
}
