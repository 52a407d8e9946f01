/*
 * Presenter for the product image gallery screen. It keeps a ProductGalleryState built from loaded
 * product details and pushes it to the attached fragment. It reacts to EventBus events for the
 * fragment's product: load, image change, image delete, sort update, upload start and download
 * done. User actions such as saving a sort go out through productStore.updateProduct, and each
 * handler checks the product id against the fragment's id before acting. After unbind the fragment
 * reference is null, so every UI call becomes a no-op.
 */
package com.ecwid.android.ui.product.gallery.presenter

import app.actions2.EventPoster
import app.api.AnalyticsTracker
import app.product.model.ProductDetails
import app.product.state.ProductGalleryState
import app.product.sync.ProductsModel
import app.products.events.ProductUpdated
import app.productimage.ProductImageChanged
import app.productimage.ProductImageDeleted
import app.productimage.ProductImageUploadStartedEvent
import app.search.FeedbackEvent
import app.di10.AppResources
import app.analytics.Analytics2
import core.FeatureFlags
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.ui.helper.chooseitem.ChooseItemFromBottomSheet
import com.ecwid.android.ui.product.gallery.ProductGalleryFragment
import com.ecwid.android.ui.product.gallery.GallerySelectionKt.setSelectedIndex
import resources.R
import kotlinx.parcelize.Parcelize
import app.upload.events.ImagesDownloadedEvent
import media.ProductImage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import stock.GalleryConfig
import mvp.Bindable
import slider.select

class ProductGalleryPresenter(
    val galleryConfig: GalleryConfig,
    val productStore: ProductsModel,
    val dialogBus: AnalyticsTracker,
    val preferences: Analytics2,
    val tracker: FeatureFlags,
) : Bindable<Any> {

    init {
        EventPoster.INSTANCE
    }

    /**
     * Set by the owner and cleared in unbind; all UI calls go through ?. so events arriving
     * without a fragment only update state.
     */
    var galleryFragment: ProductGalleryFragment? = null
    /**
     * Replaced whole by storeProduct; onProductImagesSortUpdated also swaps its images list in
     * place.
     */
    var galleryState: ProductGalleryState? = null
    var pendingMediaId: String? = null
    /**
     * Selected image position; it is restored on first load and stepped back after a delete.
     */
    var imageIndex = 0
    /**
     * Cleared whenever resetGallery runs.
     */
    val pendingRequests = arrayListOf<String?>()
    internal var initialLoad = true

    override fun unbind() {
        EventBus.getDefault().unregister(this)
        galleryFragment = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onImagesDownloaded(event: ImagesDownloadedEvent) {
        // The event names no product: the download is this gallery's own (GalleryUploadCallback).
        if (galleryFragment != null) {
            // The message text is read through AppResources.context rather than the fragment.
            galleryFragment?.showSnackbar(
                AppResources.context.getString(R.string.product_image_gallery_images_downloaded)
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductImageDeleted(event: ProductImageDeleted) {
        // Deleting one image moves the selection back by one: for example, index 3 becomes 2,
        // while index 0 stays 0.
        if (isCurrentProduct(event.productId)) {

            // Update the gallery state with the new product info
            storeProduct(event.productDetails)

            // Refresh the page
            refreshGallery()
            imageIndex = maxOf(0, imageIndex - 1)
            val nextSelectedPosition = imageIndex

            galleryFragment?.showImage(nextSelectedPosition, true)

            val images = galleryState?.images
            // When the cover was deleted, the first remaining image is selected and the list is
            // saved as the new order, leaving progress shown. Otherwise progress is hidden at
            // once.
            if (event.isCoverImage && images != null) {
                setSelectedIndex(0, images)
                saveImageOrder(images)
            } else {
                galleryFragment?.hideProgress()
            }
            galleryFragment?.showFeedback(FeedbackEvent.CONFIRM)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductImageUploadStarted(event: ProductImageUploadStartedEvent) {
        if (isCurrentProduct(event.productId)) {
            // Only the product id is passed; the delay and what is posted are up to productStore.
            productStore.scheduleDelayedPost(event.productId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductImagesSortUpdated(event: ProductUpdated) {
        if (isCurrentProduct(event.productId)) {

            // Only the image list is replaced here; the rest of the state, including
            // uploadingImages and videoCoverIds, keeps its older values.
            galleryState?.images = event.product.productImages

            galleryFragment?.hideProgress()

            refreshGallery()
            // After a reorder, the view jumps back to the first image.
            galleryFragment?.showImage(0, false)
            galleryFragment?.showFeedback(FeedbackEvent.CONFIRM)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductImagesUpdated(event: ProductImageChanged) {
        if (isCurrentProduct(event.productId)) {

            // Update the gallery state with the new product info
            storeProduct(event.productDetails)

            // Refresh the page
            refreshGallery()

            galleryFragment?.hideProgress()
            galleryFragment?.showFeedback(FeedbackEvent.CONFIRM)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onProductLoaded(event: ProductDetails) {
        // Events for other products are ignored. If the fragment is detached, isCurrentProduct is
        // true only for a null productId.
        if (!isCurrentProduct(event.productId)) {
            return
        }

        // Store into memory
        storeProduct(event)

        // When storeProduct kept no state because details had no product, nothing is shown.
        val state = galleryState ?: return
        galleryFragment?.let { fragment ->
            val firstLoad = initialLoad
            val index = imageIndex
            fragment.setImages(state.images, state.uploadingImages, state.videoCoverIds)
            // The steps below run only while initialLoad is true: extra pager items are enabled,
            // and the saved index is selected, given its toolbar and scrolled to.
            if (firstLoad) {
                fragment.uploadingImagesAdapter.run {
                    // The isLoaded check makes the adapter refresh only once.
                    if (!isLoaded) {
                        isLoaded = true
                        notifyDataSetChanged()
                    }
                }
                fragment.pagerAdapter.apply { showExtraItems = true }.notifyDataSetChanged()
                fragment.pageChanges.select(index, false)
                // Selecting the page already shown reports no page change, so the toolbar is set here.
                fragment.updateToolbarForPosition(index)
                fragment.imagesRecyclerView.scrollToPosition(index)
            }
        }
    }

    /**
     * Closes the editor, leaves sort and selection mode and drops pending requests; gallery state is
     * left unchanged.
     */
    fun resetGallery() {
        galleryFragment?.run {
            cardWidget.hideEditor()
            fabAddImage.show()

            uploadingImagesAdapter.run {
                sortEnabled = false
                isSelectionEnabled = false
                notifyDataSetChanged()
            }
        }
        pendingRequests.clear()
    }

    /** The back button of the gallery's toolbars: as the system back. */
    fun onNavigationBackButtonClick() {
        galleryFragment?.setupLayout()
    }

    /** Saves the order that the images were dragged into, then leaves sort mode. */
    fun onSaveSortClick() {
        // The dragged order is read before resetGallery, because reset turns sorting off and
        // rebinds the adapter.
        val fragment = galleryFragment ?: return
        saveImageOrder(fragment.updateItemPositions())
        resetGallery()
        fragment.showProgress()
    }

    fun refreshGallery() {
        val state = galleryState
        // With no state or an empty image list, the fragment is not updated and logError is called
        // instead.
        if (state != null && state.images.isNotEmpty()) {
            galleryFragment?.setImages(state.images, state.uploadingImages, state.videoCoverIds)
            return
        }
        dialogBus.logError()
    }

    /**
     * The result compares the fragment's product id with id. With no fragment, the left side is
     * null, so only a null id counts as current.
     */
    fun isCurrentProduct(id: Long?): Boolean = galleryFragment?.getProductId() == id

    fun storeProduct(details: ProductDetails) {
        // Details without a product leave the previous galleryState untouched.
        val product = details.product ?: return

        val cards = product.hasAnyIdentifier()
        // Set of every non-null videoCoverId across combinations, so duplicate covers collapse to
        // one entry.
        val ids = (product.combinations.mapNotNull { it.videoCoverId }).toSet()

        val images = product.productImages
        val uploadingImages = details.uploadingDetails
        val productId = product.productId
        galleryState = ProductGalleryState(
            productId = productId,
            product = product,
            hasCoverImage = cards,
            videoCoverIds = ids,
            images = images,
            uploadingImages = uploadingImages
        )
    }

    /**
     * This is a no-op until a product has been stored. Otherwise the whole list goes as the media
     * field of a product update for the stored product id.
     */
    fun saveImageOrder(list: List<ProductImage>) {
        galleryState?.let {
            val productUpdateData = ProductEditedData(media = list)
            productStore.updateProduct(it.productId, productUpdateData)
        }
    }

    /**
     * Choices of the video preview sheet; each passes its string resource up as textResId and can
     * be parcelled.
     */
    internal sealed class VideoPreviewOption(
        titleResId: Int
    ) : ChooseItemFromBottomSheet.ChoosableItem.FromRes {

        final override val textResId: Int = titleResId

        @Parcelize
        data object WatchOnStorefront : VideoPreviewOption(
            titleResId = R.string.AddVideo_Dialog_WatchVideo_OnStorefront_Action
        )

        @Parcelize
        data object WatchByLink : VideoPreviewOption(
            titleResId = R.string.AddVideo_Dialog_WatchVideo_ByLink_Action
        )
    }
}
