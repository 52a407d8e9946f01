/*
 * Opens the preview pager at the tapped grid position. After feedback, it stores the position as
 * the presenter's imageIndex and sets initialLoad. It makes the pager adapter show extra items if
 * it did not already, and then selects that page.
 */
package com.ecwid.android.ui.product.gallery

import app.search.ButtonBinder
import slider.select

class SelectPositionHandler(private val fragment: ProductGalleryFragment) : (Number) -> Unit {
	// ===============================================================================================================
	//
	// Interface: (Number) -> Unit
	//
	// ===============================================================================================================

	override fun invoke(value: Number) {
		// The incoming Number is truncated to Int.
		val position = value.toInt()
		val recyclerView = fragment.imagesRecyclerView

		ButtonBinder.performDefaultFeedback(recyclerView)

		val presenter = fragment.presenter
		presenter.initialLoad = true
		presenter.imageIndex = position

		val galleryFragment = presenter.galleryFragment
		if (galleryFragment != null) {
			val previewAdapter = galleryFragment.pagerAdapter
			// The adapter is refreshed only when the flag flips, so later taps don't rebuild the
			// pager.
			if (!previewAdapter.showExtraItems) {
				previewAdapter.showExtraItems = true
				previewAdapter.notifyDataSetChanged()
			}
			// Selection comes after the adapter refresh, so the pager selects against the updated
			// item set.
			galleryFragment.pageChanges.select(position, true)
		}
	}
}
