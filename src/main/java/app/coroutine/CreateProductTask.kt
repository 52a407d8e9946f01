/*
 * Creates a product remotely and reads it back. invoke builds a CreateProductBody from the
 * creation data and sends it through CallExecutor. It then takes the new id from the response and
 * asks the repository for the product with that id.
 */
package app.coroutine

import app.core2.CallExecutor
import app.zaldenix.CreateProductCall
import app.product.model.ProductCreationData
import com.ecwid.android.data.products.api.network.objects.CreateProductBody
import com.ecwid.android.data.products.api.network.objects.ProductCreateResponse
import com.ecwid.android.data.products.objects.Product

/**
 * Creates a product on the backend from [product] and returns the product
 * loaded by the id from the response.
 */
internal class CreateProductTask(
    private val storage: ProductRepository,
    private val product: ProductCreationData,
) : () -> Product {

    override fun invoke(): Product {
        val api = storage.remoteApi
        // A UPC, when present, is sent as a single attribute value named UPC; with no UPC the
        // attribute list is null.
        val body = CreateProductBody(
            title = product.name,
            titleTranslated = product.nameTranslated,
            quantity = product.quantity,
            unlimited = product.unlimited,
            price = product.price,
            shippingRequired = product.isShippingRequired,
            categoryIds = product.categoryIds,
            attributesValues = product.upc
                ?.let { listOf(CreateProductBody.AttributeValue(null, "UPC", it)) },
        )
        // The cast throws ClassCastException if execute returns anything but a
        // ProductCreateResponse.
        val productId = (CallExecutor.execute(CreateProductCall(api, body)) as ProductCreateResponse).id

        return storage.getProduct(productId)
    }
}
