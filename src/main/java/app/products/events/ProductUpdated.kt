/*
 * Pairs an updated product with its edited data; as a SyncResult, it can be passed wherever a sync
 * result is expected.
 */
package app.products.events

import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductEditedData
import syncresults.SyncResult

data class ProductUpdated(val productId: Long, val product: Product, val data: ProductEditedData) : SyncResult
