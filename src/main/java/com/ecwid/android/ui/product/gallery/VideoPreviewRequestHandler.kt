/*
 * Handler for a tapped gallery image that offers the video preview sheet when the image is a video
 * cover. It reads the product from the presenter's gallery state and builds a storefront URL that
 * points at the image's media position. It also looks up the combination whose videoCoverId is
 * this image's id and takes its link. It shows a sheet with both choices only when both URLs
 * exist; otherwise nothing happens.
 */
package com.ecwid.android.ui.product.gallery

import android.net.Uri
import com.ecwid.android.ui.product.gallery.presenter.ProductGalleryPresenter.VideoPreviewOption
import com.ecwid.android.ui.product.gallery.presenter.VideoOptionClickHandler
import com.ecwid.android.ui.product.gallery.presenter.VideoPreviewSheetFactory
import media.ProductImage

internal class VideoPreviewRequestHandler(
    private val fragment: ProductGalleryFragment
) : (ProductImage) -> Unit {

    override fun invoke(image: ProductImage) {
        with(fragment.presenter) {
            // With no gallery state or no product loaded, the tap is ignored.
            galleryState?.product?.let { productDetails ->
                val imageUrl = productDetails.imageUrl?.findImageUrl(productDetails.productImages, image.id)
                // The URL is null when the product has no imageUrl or the image is not among
                // productImages.
                if (imageUrl != null) {
                    // Only the first combination that uses this image as its video cover is used;
                    // without one, or without its url, no sheet is shown.
                    productDetails.combinations.find { it.videoCoverId == image.id }?.url?.let { url ->
                        val videoOptionFactory = VideoPreviewSheetFactory(
                            listOf(
                                VideoPreviewOption.WatchOnStorefront,
                                VideoPreviewOption.WatchByLink
                            ),
                            VideoOptionClickHandler(
                                presenter = this,
                                storefrontUrl = imageUrl,
                                linkUrl = url
                            )
                        )

                        dialogBus.show(videoOptionFactory)
                    }
                }
            }
        }
    }

    /**
     * Appends variation=0 and the image's media position to the receiver URL, or returns null when
     * the id is not found in images.
     */
    private fun String.findImageUrl(
        images: List<ProductImage>,
        imageId: String?
    ): String? = images
        .indexOfImage(imageId)
        ?.let {
            Uri.parse(this)
                .buildUpon()
                .appendQueryParameter("variation", "0")
                .appendQueryParameter("productMedia", "${it + 1}") // product media is 1-based
                .build()
                .toString()
        }
}

/**
 * Linear scan that returns the index of the first image whose id equals imageId, or null if none
 * matches; a null imageId matches an image whose id is null.
 */
private fun List<ProductImage>.indexOfImage(imageId: String?): Int? {
    for ((index, productImage) in withIndex()) {
        if (productImage.id == imageId) {
            return index
        }
    }
    return null
}
