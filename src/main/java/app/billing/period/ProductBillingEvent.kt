/*
 * Action dispatched once a product's billing period is saved, carrying its id, the refreshed
 * product and the applied edit.
 */
package app.billing.period

import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductEditedData

sealed class ProductBillingEvent : BillingPeriodAction() {

    data class ProductBillingPeriodUpdated(
        val productId: Long,
        val updatedProduct: Product,
        val data: ProductEditedData
    ) : ProductBillingEvent()
}
