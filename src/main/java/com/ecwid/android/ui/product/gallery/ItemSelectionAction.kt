/*
 * Deferred action that passes an image to the pager adapter's item change callback, and does
 * nothing if either is null.
 */
package com.ecwid.android.ui.product.gallery

import media.ProductImage

class ItemSelectionAction(
    private val item: ProductImage?,
    private val callback: GalleryPagerAdapter
): () -> Unit {
    override fun invoke() {
        item?.let { callback.itemChangeCallback?.invoke(it) }
    }
}
