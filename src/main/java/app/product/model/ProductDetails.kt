/*
 * Product id with an optional Product and upload details; JvmField members appear to Java as
 * fields.
 */
package app.product.model

import app.upload.ProductUploadingDetails
import com.ecwid.android.data.products.objects.Product

data class ProductDetails(@JvmField val productId: Long, @JvmField val product: Product?, val uploadingDetails: ProductUploadingDetails?)
