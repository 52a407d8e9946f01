/*
 * When a product id source is present, clears hasChanges and loads or creates details for the
 * current id. It then schedules a delayed post for that id and releases the source.
 */
package seo.ui

import com.ecwid.android.ui.product.seo.ProductSeoFragment

class SeoLoadAction(val fragment: ProductSeoFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.apply {
            productIdSource?.let {
                hasChanges = false
                val productId = it.currentId()
                details = productsModel.getOrCreateProductDetails(productId)
                productsModel.scheduleDelayedPost(productId)
                it.release()
            }
        }
    }
}
