/*
 * Turns a scanned barcode into an order, a product or a product variation, tried in that sequence,
 * so a code that matches an order never reaches the catalog. Order lookup goes from tracking
 * number to internal id, numeric order number and vendor number; product lookup uses the catalog's
 * UPC and SKU queries.
 */
package app.lookup

import app.combinations.VariationDetails
import app.orders.OrderByNumber
import app.orders.OrderByVendorNumber
import app.orders.OrdersStorage
import app.products.query.ProductByUpc
import app.products.query.ProductBySkuInsensitive
import app.products.query.ProductStorage
import app.realm2.AppDispatchers
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.products.objects.Product
import org.apache.commons.text.StringEscapeUtils

class ProductResolver(
    private val catalog: ProductStorage,
    private val orders: OrdersStorage,
    private val search: OrderSearch
) {

    suspend fun resolve(barcode: String, storeId: String): Any? {
        val order = resolveByCode(barcode, storeId)
        if (order != null) return order

        val product = findProduct(barcode)
        if (product != null) return product

        return resolveProductEntry(barcode)
    }

    suspend fun resolveByCode(incoming: String, storeId: String): Order? {
        // Java escape sequences are decoded first; an ORDER- prefix then marks the rest as an
        // explicit order reference, so ORDER-1042 becomes 1042.
        var code = StringEscapeUtils.unescapeJava(incoming)
        val hasOrderPrefix = code.startsWith("ORDER-")
        if (hasOrderPrefix) {
            code = code.removePrefix("ORDER-")
        }

        // Tracking-number matching is skipped for explicit order codes
        var order: Order? = if (hasOrderPrefix) null else search.findMatchingOrder(incoming, storeId)
        if (order != null) return order

        order = orders.getByOrderId(code)
        if (order != null) return order

        // Only a code that parses as a Long is tried as an order number: 1042 is, A-17 is not.
        code.toLongOrNull()?.let { number ->
            order = AppDispatchers.execute(OrderByNumber(orders, number))
        }

        // Vendor number is the last resort, reached both for non-numeric codes and when the number
        // lookup finds nothing.
        if (order == null) {
            order = AppDispatchers.execute(OrderByVendorNumber(orders, code))
        }
        return order
    }

    suspend fun findProduct(code: String): Product? {
        // The UPC match wins; the case-insensitive SKU query runs only when it yields null.
        return AppDispatchers.execute(ProductByUpc(catalog, code))
            ?: AppDispatchers.execute(ProductBySkuInsensitive(catalog, code))
    }

    suspend fun findProductOrNull(code: String?): Product? {
        if (code.isNullOrBlank()) return null
        return AppDispatchers.execute(ProductByUpc(catalog, code))
            ?: AppDispatchers.execute(catalog.ProductByUpcSearch(code))
    }

    suspend fun resolveProductEntry(code: String): VariationDetails? {
        val product = AppDispatchers.execute(catalog.ProductByUpcSearch(code)) ?: return null
        // Both the product and its combination id must be found, or the result is null.
        val combinationId = AppDispatchers.execute(catalog.CombinationIdByUpcSearch(code)) ?: return null

        return VariationDetails(
            productId = product.productId,
            variationId = combinationId,
            product = product,
            variation = null,
            uploadingImage = null
        )
    }
}
