/*
 * Passes an update failure, with the productId, edited data and coordinator captured at creation,
 * to ProductsModel.handleProductUpdateError.
 */
package app.product.sync

import app.errors.ErrorContext as OrdersPagingCoordinator
import com.ecwid.android.data.products.objects.ProductEditedData

class ProductFailureLambda3(val productId: Long, val editedData: ProductEditedData, val coordinator: OrdersPagingCoordinator) : Function1<Throwable, Unit> {
    override operator fun invoke(error: Throwable) {
        // The error goes third, after editedData and before the coordinator.
        ProductsModel.handleProductUpdateError(productId, editedData, error, coordinator)
    }

}
