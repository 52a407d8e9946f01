/*
 * Hides the shimmer placeholder of one gallery item and stops its animation, with both calls
 * acting on the item's shimmerLayout.
 */
package com.ecwid.android.ui.product.gallery

import app.views.ViewUtils

class ShimmerStopAction(private val item: ProductGalleryItem) : () -> Unit {
	// ===============================================================================================================
	//
	// Methods
	//
	// ===============================================================================================================

	//-- PUBLIC: Action Lambda -------------

    override fun invoke() {
        // Nothing checks whether the layout is already hidden, so a repeated call simply repeats
        // both steps.
        item.shimmerLayout.apply {
            ViewUtils.hide(this)
            stopShimmer()
        }
    }
}
