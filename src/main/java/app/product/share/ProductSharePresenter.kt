/*
 * Shares a product image to Instagram and keeps the fragment's image adapter filled with the
 * product's images. Product details arrive through the EventBus handler and are kept in
 * productDetails. shareImage looks up the image URL by position, calls prefetchImage on an I/O
 * thread, and back on the main thread either builds the share text and passes an Instagram intent
 * to the ShareManager or remembers the position in pendingImageIndex. When a later image-loaded
 * event carries the URL of that pending image, onImageLoaded clears the index and calls shareImage
 * again.
 */
package app.product.share

import app.analytics.Analytics2
import app.analytics.Screen2
import android.content.Intent
import android.text.Html
import app.product.sync.ProductsModel
import com.ecwid.android.EcwidApplication
import com.ecwid.android.ui.product.gallery.sharing.view.ProductGallerySharingFragment
import app.product.model.ProductDetails
import app.format.FormatterRegistry
import gallery.ImagesAdapter
import imageloading.CancelImageEvent as ImageLoaded
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.di10.AppResources
import app.product.details.ProductDetailsRouter
import app.core2.IgnoreError
import sharing.ShareTarget as ShareChannel
import share.ShareManager
import share.InstagramShare
import app.profile3.AccountSettingsManager
import strings.StringResources
import app.intercom.AnalyticsTracker
import org.greenrobot.eventbus.Subscribe as j_2

class ProductSharePresenter(
    val fragment: ProductGallerySharingFragment,
    val shareHandler: ShareManager,
    val analytics: Analytics2,
    val imageSource: AnalyticsTracker,
    router: ProductDetailsRouter
) {

    /**
     * Null until onProductDetailsLoaded stores details for the fragment's own product; while null,
     * imageUrlAt returns null and shareImage does nothing.
     */
    var productDetails: ProductDetails? = null

    val categoryHelper: ProductsModel = ProductsModel

    // Image whose sharing waits until the image has been loaded
    var pendingImageIndex: Int? = null

    /**
     * Returns null when the details, the product or the image list is null, or when the image at
     * that position is null.
     */
    fun imageUrlAt(position: Int): String? {
        return productDetails?.product?.productImages?.get(position)?.url
    }

    fun shareImage(position: Int) {
        val imageUrl = imageUrlAt(position) ?: return

        // Runs on the main thread with the Boolean that prefetchImage returned for this URL.
        val onImageReadyAtPos: (Boolean) -> Unit = { isReady ->
            if (isReady) {
                val product = productDetails?.product
                // If productDetails holds no product, the share goes ahead with an empty text.
                val shareText = if (product != null) {
                    val price = FormatterRegistry.currencyFormatter.apply(product.price)
                    val shareBegin = AppResources.androidResources.resources.getString(
                        StringResources.product_share_instagram_begin,
                        product.name,
                        price
                    )
                    val hashtags = StringBuilder(shareBegin)

                    // Categories come from ProductsModel by product id, not from productDetails.
                    // One " #name" is appended per path that has a category, and paths with a null
                    // category are skipped, so categories Shoes and Sale give "begin #Shoes
                    // #Sale".
                    for (folder in ProductsModel.getProductDetails(product.productId).categoriesPathsList) {
                        val category = folder.category
                        if (category != null) {
                            hashtags.append(" #${category.name}")
                        }
                    }

                    // The end string wraps the begin text with its hashtags, together with the
                    // store URL and the product URL.
                    AppResources.androidResources.resources.getString(
                        StringResources.product_share_instagram_end,
                        hashtags,
                        AccountSettingsManager.currentSettings.storeUrl,
                        product.url
                    )
                } else {
                    ""
                }

                // The tap is tracked only once the image is ready, so a share that waits is
                // tracked when it is retried.
                analytics.trackEvent("share_button_tapped", "screen_name" to Screen2.PRODUCT_DETAILS_IMAGE.screenName)
                // The resource text is parsed as HTML, so markup in the strings becomes spans in
                // the shared text.
                val spanned = Html.fromHtml(shareText, Html.FROM_HTML_MODE_LEGACY)

                val shareData = InstagramShare().apply {
                    // setPackage limits the send intent to the Instagram app, and the MIME type
                    // marks the payload as an image.
                    intent = Intent(Intent.ACTION_SEND).setType("image/*").setPackage("com.instagram.android")
                    url = imageUrl
                    text = spanned
                }

                shareHandler.share(ShareChannel.INSTAGRAM, shareData, InstagramShareCallback(this@ProductSharePresenter))
            } else {
                // retried from onImageLoaded once the image is available
                pendingImageIndex = position
            }
        }

        // Errors from the cache check go to IgnoreError, and no share or retry follows.
        val errorHandler = IgnoreError
        // prefetchImage runs off the main thread, and its result is delivered on the main thread,
        // where the callback reads and writes presenter state.
        Single.fromCallable { EcwidApplication.instance.prefetchImage(imageUrl, true) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onImageReadyAtPos(it) }, { errorHandler(it) })
    }

    @j_2
    fun onImageLoaded(event: ImageLoaded) {
        // Only one pending position is kept: a newer share that has to wait overwrites an older
        // one, so only the latest is retried.
        pendingImageIndex?.let { pendingIndex ->
            if (imageUrlAt(pendingIndex) == event.url) {
                // Cleared before the retry, so shareImage can set it again if the image is still
                // not ready, and a repeated event for the same URL does not share twice.
                pendingImageIndex = null
                shareImage(pendingIndex)
            }
        }
    }

    @j_2
    internal fun onProductDetailsLoaded(productDetails: ProductDetails) {
        // Stored only for the fragment's own product, so later shares never use another product's
        // details.
        if (productDetails.productId == fragment.productId) this.productDetails = productDetails
        val product = productDetails.product

        // A non-null product is also required here: details with a null product are stored above
        // but leave the adapter untouched.
        if (product != null && product.productId == fragment.productId) {
            // The value held by the fragment's adapter holder is cast to ImagesAdapter.
            val adapter = fragment.adapterHolder.value as ImagesAdapter
            val selectedIds = emptySet<String>()
            // The image list is replaced wholesale and the selection reset to empty, so the whole
            // adapter is redrawn rather than single items.
            adapter.images.clear()
            adapter.images.addAll(product.productImages)
            adapter.combination = product.combinations
            adapter.selectedIds = selectedIds
            adapter.notifyDataSetChanged()
        }
    }
}
