/*
 * Handles the gallery's bulk menu for a menu item id passed in as an untyped value. Every step
 * goes through the fragment's presenter and the presenter's own galleryFragment, not the fragment
 * held here. Save and delete both check connectivity first and show a network error when offline.
 * Save launches the image picker with no input. Delete shows a confirmation dialog whose positive
 * button is red and whose confirm action is built from the presenter.
 */
package com.ecwid.android.ui.product.gallery

import appresources.R
import com.ecwid.android.component.ConfirmationDialogFragment
import designresources.R as DesignR
import network.isNetworkConnectingOrConnecting
import stringresources.R as StringRes

class ProductGalleryBulkMenuListener(private val fragment: ProductGalleryFragment):
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Any value that is not an Int throws ClassCastException, and ids that match no branch
        // below are ignored.
        val itemId = value as Int
        fragment.presenter.run {
            when (itemId) {
                R.id.menu_images_gallery_item_save -> {
                    if (galleryFragment?.requireContext()?.isNetworkConnectingOrConnecting() == true) {
                        galleryFragment?.imagePickerLauncher?.launch(null)
                    } else {
                        galleryFragment?.showNetworkError()
                    }
                }
                R.id.menu_images_gallery_item_delete -> {
                    if (galleryFragment?.requireContext()?.isNetworkConnectingOrConnecting() == true) {
                        galleryFragment?.let { currentFragment ->
                            val deleteRequest = ConfirmationDialogFragment.newInstance(
                                StringRes.string.product_image_gallery_bulk_delete_request,
                                null,
                                null,
                                positiveResId = StringRes.string.menu_delete,
                                negativeResId = StringRes.string.menu_cancel,
                                positiveColorResId = DesignR.color.u2_red
                            ).apply {
                                // The presenter of the fragment in hand is passed to the confirm
                                // action, with 0 as the second argument.
                                confirmAction = BulkDeleteConfirmAction(currentFragment.presenter, 0)
                            }
                            // If there is no fragment manager, the dialog is not shown and nothing
                            // else happens.
                            currentFragment.fragmentManager?.let { deleteRequest.show(it, "DELETE_CONFIRMATION") }
                        }
                    } else {
                        galleryFragment?.showNetworkError()
                    }
                }
            }
        }
    }
}
