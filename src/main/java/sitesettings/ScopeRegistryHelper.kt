package sitesettings

import okhttp3.OkHttpClient
import okhttp3.Request

/** Reads a store's web pages: the body of the page at a URL, or null when the request fails. */
class ScopeRegistryHelper {

    private val client = OkHttpClient()

    fun readPage(url: String): String? =
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (response.isSuccessful) response.body?.string() else null
        }
}
