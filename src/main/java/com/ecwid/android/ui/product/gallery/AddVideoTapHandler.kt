/*
 * Handles a tap on the gallery's extra media-source option for video. It reads the product id from
 * the presenter's gallery fragment and logs an analytics event. Then it either posts the video
 * editor screen to the modal navigator or shows the product-video upgrade dialog, depending on a
 * feature flag. Nothing happens when the presenter holds no gallery fragment.
 */
package com.ecwid.android.ui.product.gallery

import app.analytics.Analytics2
import app.api.AnalyticsTracker
import app.di10.FeatureFlags
import app.modal2.NavigatorType
import video.EditProductVideoScreen as VideoAddEvent
import com.ecwid.android.features.gallery.api.GalleryHelper
import com.ecwid.android.upgrade.UpgradeDialogHelper
import com.ecwid.android.upgrade.UpgradeDialogInfo

class AddVideoTapHandler(private val fragment: ProductGalleryFragment) : (GalleryHelper.MediaSourceOption.AdditionalOption) -> Unit {
	// ===============================================================================================================
	//
	// Interface: (GalleryHelper.MediaSourceOption.AdditionalOption) -> Unit
	//
	// ===============================================================================================================

	override fun invoke(option: GalleryHelper.MediaSourceOption.AdditionalOption) {
		val presenter = fragment.presenter

		presenter.galleryFragment?.let { galleryFragment ->
			val productId = galleryFragment.getProductId()
			// The flag is read again on every tap, so a change in its value applies to the next
			// tap without a new handler.
			val isVideoEmbedEnabled = FeatureFlags.videoEmbedInGallery.get()

			// The event is logged before the branch, so every tap is counted whether the editor
			// opens or the upgrade dialog appears.
			Analytics2.trackGlobalEvent("add_video_tapped")

			when {
				isVideoEmbedEnabled -> AnalyticsTracker.getNavigator(NavigatorType.MODAL).post(VideoAddEvent(productId))
				else -> presenter.galleryFragment?.requireActivity()?.let { activity -> UpgradeDialogHelper.showUpgradeDialog(activity, UpgradeDialogInfo.ProductVideo) }
			}
		}
	}
}
