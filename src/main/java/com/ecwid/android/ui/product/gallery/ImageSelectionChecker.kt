/*
 * Serves two unrelated modes behind one (Any?) -> Any? function. Mode 0 answers whether a
 * ProductImage is among the presenter's selected ids and returns a Boolean. Any other mode maps a
 * menu item id from the website and storefront screen to a ReceiptEvent. It passes that event to
 * the fragment's presenter and returns Unit.
 */
package com.ecwid.android.ui.product.gallery

import app.navigation2.ReceiptEvent
import app.di4.IdRes
import com.ecwid.android.features.sitesettings.ui.websitestorefront.view.WebsiteAndStorefrontFragment
import com.ecwid.android.ui.product.gallery.presenter.ProductGalleryPresenter
import media.ProductImage

class ImageSelectionChecker(private val mode: Int, private val receiver: Any) : (Any?) -> Any? {
	// ===============================================================================================================
	//
	// Methods
	//
	// ===============================================================================================================

	//-- PUBLIC: Action Lambda -------------

	override fun invoke(value: Any?): Any? {
		when (this.mode) {
			0 -> {
				val item = value as ProductImage
				val presenter = receiver as ProductGalleryPresenter
				// The answer is a boxed Boolean behind Any?, so callers must cast it.
				return (item.id in presenter.pendingRequests)
			}
			else -> {
				// The value must be a Number. It is truncated to Int before it is compared with
				// the menu ids.
				val itemId = (value as Number).toInt()
				val fragment = this.receiver as WebsiteAndStorefrontFragment
                val event = when (itemId) {
                    IdRes.menu_preview_website -> ReceiptEvent.OpenEvent.INSTANCE
                    IdRes.menu_share_link -> ReceiptEvent.PrintEvent.INSTANCE
                    IdRes.menu_close_storefront -> ReceiptEvent.LoadingEvent.INSTANCE
                    IdRes.menu_open_storefront -> ReceiptEvent.CloseReceiptEvent.INSTANCE
                    else -> null
                }
                // Ids outside the four menu items give null and are ignored, and Unit is still
                // returned.
                if (event != null) {
                    fragment.presenter.onAction(event)
                }
                return Unit
			}
		}
	}
}
