package shipping

import org.jsoup.Jsoup
import sitesettings.ScopeRegistryHelper

/** Finds a store's cover image: the image that the store's home page names for link previews (og:image). */
class ShippingUseCase(private val pages: ScopeRegistryHelper) : ShippingRepository {

    override fun getCoverUrl(storeUrl: String): String? {
        val pageUrl = if (storeUrl.contains("://")) storeUrl else "https://$storeUrl"
        val html = pages.readPage(pageUrl) ?: return null
        return Jsoup.parse(html, pageUrl).selectFirst("meta[property=og:image]")?.absUrl("content")
    }
}
