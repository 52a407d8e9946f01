/*
 * Click handler for the video preview sheet that opens one of two URLs through the presenter's
 * fragment, tagging each with its own source string.
 */
package com.ecwid.android.ui.product.gallery.presenter

import com.ecwid.android.ui.product.gallery.presenter.ProductGalleryPresenter.VideoPreviewOption

internal class VideoOptionClickHandler(
    private val presenter: ProductGalleryPresenter,
    private val storefrontUrl: String,
    private val linkUrl: String
) : (VideoPreviewOption) -> Unit {

    override fun invoke(
        option: VideoPreviewOption
    ) {
        // WatchOnStorefront opens the storefront URL and WatchByLink opens the combination link;
        // nothing happens if the fragment is detached.
        when (option) {

            VideoPreviewOption.WatchOnStorefront ->
                presenter.galleryFragment?.openAdminPage(storefrontUrl, "view_on_storefront")


            VideoPreviewOption.WatchByLink ->
                presenter.galleryFragment?.openAdminPage(linkUrl, "view_url")

            else -> Unit
        }
    }
}
