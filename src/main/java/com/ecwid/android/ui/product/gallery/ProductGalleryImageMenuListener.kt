/*
 * Handles the per-image menu of the product gallery, and always acts on the image at the
 * presenter's imageIndex. One item clears initialLoad and exits the page changes. Another makes
 * the image the main one by moving it to the front of the adapter and saving the new order.
 * Another opens a modal editor for the video whose cover is this image. Another stores the image
 * id as the pending media id and launches the picker. The last asks for confirmation before
 * deleting. Save and delete check connectivity first and show a network error when offline.
 */
package com.ecwid.android.ui.product.gallery

import appresources.R
import com.ecwid.android.component.ConfirmationDialogFragment
import com.ecwid.android.features.products.video.view.EditProductVideoData
import designresources.R as DesignR
import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import network.isNetworkConnectingOrConnecting
import stringresources.R as StringRes
import video.EditProductVideoScreen

class ProductGalleryImageMenuListener(
    private val fragment: ProductGalleryFragment
): (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // A value that is not an Int throws ClassCastException, and ids that match no branch are
        // ignored.
        val itemId = value as Int
        fragment.presenter.apply {
            when (itemId) {
                R.id.menu_product_gallery_image_item_show_gallery -> {
                    initialLoad = false
                    galleryFragment?.pageChanges?.exit(true)
                }
                R.id.menu_product_gallery_image_item_main -> {
                    // takeUnless drops an image that is already main. Choosing the main image
                    // again therefore changes no order and saves nothing.
                    galleryFragment?.getImageItem(imageIndex)?.takeUnless { it.isMain }?.let { chosen ->
                        galleryFragment?.let { currentFragment ->
                            // The chosen image moves to the first position, the main image's.
                            currentFragment.uploadingImagesAdapter.items.apply { remove(chosen); add(0, chosen) }
                            val images = currentFragment.updateItemPositions()
                            // Positions are recomputed before the new order is saved.
                            saveImageOrder(images)
                        }
                    }
                }
                R.id.menu_product_gallery_image_item_edit -> {
                    // Each early return here ends the action silently. That happens when there is
                    // no gallery state, no image at the index, an image with no id, or no
                    // combination whose videoCoverId equals that id.
                    val uiState = galleryState ?: return
                    val selectedImage = galleryFragment?.getImageItem(imageIndex) ?: return
                    val selectedImageId = selectedImage.id ?: return
                    val productData = uiState.product
                    val productId = productData.productId
                    val selectedVideo = productData.combinations.find { selectedImageId == it.videoCoverId } ?: return

                    preferences.trackGlobalEvent("edit_video_tapped")
                    // The cover URL given to the editor is the first non-null size, tried from
                    // original through large, medium and small down to thumbnail.
                    AnalyticsTracker
                        .navigatorFor(NavigatorType.MODAL)
                        .open(
                            EditProductVideoScreen(
                                productId,
                                EditProductVideoData(
                                    selectedVideo.id,
                                    selectedVideo.url,
                                    selectedVideo.title,
                                    selectedVideo.videoCover.let { it.original ?: it.large ?: it.medium ?: it.small ?: it.thumbnail }
                                )
                            )
                        )
                }
                R.id.menu_product_gallery_image_item_save -> {
                    val selectedImage = galleryFragment?.getImageItem(imageIndex) ?: return

                    // The id is stored before the connectivity check, so it stays set even when
                    // the offline branch skips the picker.
                    pendingMediaId = selectedImage.id
                    if (galleryFragment?.requireContext()?.isNetworkConnectingOrConnecting() == true) {
                        galleryFragment?.imagePickerLauncher?.launch(null)
                    } else {
                        galleryFragment?.showNetworkError()
                    }
                }
                // This follows the same confirmation flow as the bulk delete, but shows the
                // single-image message and uses an image delete confirm action.
                R.id.menu_product_gallery_image_item_delete -> {
                    if (galleryFragment?.requireContext()?.isNetworkConnectingOrConnecting() == true) {
                        galleryFragment?.let { currentFragment ->
                            val deleteRequest = ConfirmationDialogFragment.newInstance(
                                StringRes.string.gallery_action_request,
                                null,
                                null,
                                positiveResId = StringRes.string.menu_delete,
                                negativeResId = StringRes.string.menu_cancel,
                                positiveColorResId = DesignR.color.u2_red
                            ).apply {
                                confirmAction = ImageDeleteConfirmAction(currentFragment.presenter, 0)
                            }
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
