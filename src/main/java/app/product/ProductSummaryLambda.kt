package app.product

import com.ecwid.android.data.products.objects.Product
import org.jsoup.Jsoup

class ProductSummaryLambda(private val product: Product) : Function0<Pair<String, String>> {
    // Each value uses its override when present and not empty, and is capped at 30 and 80 characters.
    override fun invoke(): Pair<String, String> {
        val s = (product.gtin?.takeIf { it.isNotEmpty() } ?: product.name).take(30)
        // Parsed on every call, even when a non-empty slug leaves it unused.
        val text = Jsoup.parse(product.thumbnailUrl).text()
        // An empty slug falls back like null; a 100-character text keeps its first 80.
        val s2 = (product.slug?.takeIf { it.isNotEmpty() } ?: text).take(80)
        return Pair(s, s2)
    }
}
