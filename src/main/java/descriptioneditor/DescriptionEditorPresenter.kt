/*
 * Drives a description editor for a product, a category or a bare request: EventBus handlers on
 * the main thread react only to events whose id matches the attached fragment, load the text for
 * the chosen language, and turn it into editor form. saveDescription compares details.editedValue
 * with details.value and sends changes to the products or categories repository, or posts a
 * DescriptionEditorResult. ImageUploadCallback fills pendingImages with remote URLs; once no
 * uploads remain, the editor HTML is refreshed and passed through applyEditedDescription, which
 * swaps inline data images for those URLs. productSavePending ties a save to the ProductUpdated
 * that answers it.
 */
package descriptioneditor

import analytics.Analytics
import app.analytics.AnalyticsEvent
import binding.Bindable
import app.orders.callbacks.CategorySync
import categoryevents.CategoryDescriptionLoadedEvent
import categorymodels.CategoryProductsUpdate
import categoryevents.CategoryUpdateError
import categoryevents.CategoryUpdated
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.descriptioneditor.view.DescriptionEditorFragment
import com.ecwid.android.products.model.events.updating.ProductUpdateError
import com.ecwid.android.AppResources
import editor.DescriptionEditorResult
import app.search.FeedbackEvent
import app.ui.window.UiMessages
import app.product.model.ProductDescription
import app.product.sync.ProductsModel
import app.products.events.ProductUpdated
import resources.StringResources
import app.api.AnalyticsTracker
import app.di20.AmazonUploader
import app.di20.Uploader.UploadCallback
import views.isVisible
import java.io.File
import java.io.IOException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jsoup.Jsoup

class DescriptionEditorPresenter : Bindable<Any> {

    /**
     * Null after detach; every UI call is null-safe, and with no fragment the id checks never
     * match, so events are ignored.
     */
    @JvmField var fragment: DescriptionEditorFragment? = null

    private val productRepo = ProductsModel
    private val categoryRepo = CategorySync

    /**
     * value is the last loaded or saved text in editor form; saveDescription saves only when
     * editedValue differs from it.
     */
    val details = DescriptionEditDetails()
    internal val uploader = AmazonUploader()
    private val analytics = Analytics
    /**
     * One counter shared by all images, not kept per image, so failures of different images add up
     * toward MAX_UPLOAD_ATTEMPTS.
     */
    private var uploadAttempts = 0
    /**
     * Maps image id to its uploaded URL; entries with an empty URL mark images whose tags are
     * deleted from the HTML.
     */
    internal val pendingImages = mutableMapOf<Long, String>()
    /**
     * Set just before updateProduct and cleared on the matching update or error, so other
     * ProductUpdated events are ignored.
     */
    private var productSavePending = false

    fun applyEditedDescription(editedHtml: String?) {
        details.editedValue = editedHtml
        if (editedHtml != null) {
            // place remote images
            var descriptionHtml = editedHtml
            // filterValues returns a new map, so removing entries from pendingImages inside this
            // loop does not disturb the iteration. Example: id 7 with URL U turns <img
            // src="data:image/7;base64,AAA" alt=""> into <img src="U" alt="">, keeping the rest of
            // the tag.
            pendingImages.filterValues { it.isNotEmpty() }.forEach { (id, url) ->
                descriptionHtml = descriptionHtml!!.replaceBetween(
                    "<img src=\"data:image/$id",
                    "\"",
                    "<img src=\"$url\""
                )
                // A substituted id is dropped so later calls do not look for it again; empty-URL
                // entries stay in the map.
                pendingImages.remove(id)
            }
            // remove local images
            pendingImages.filterValues { it.isEmpty() }.forEach {
                // Deletes the whole tag, from its data URI up to the next ">".
                descriptionHtml = descriptionHtml!!.replaceBetween(
                    "<img src=\"data:image/${it.key}",
                    ">",
                    ""
                )
            }
            details.editedValue = descriptionHtml
            // Reached only once retries are used up, since onError stops retrying and refreshes
            // the HTML at that point.
            if (uploadAttempts >= MAX_UPLOAD_ATTEMPTS && fragment != null) {
                UiMessages.showToast(AppResources.context.getString(StringResources.description_editor_images_upload_failed))
            }
            fragment?.pasteHtml(descriptionHtml)
            // A visible progress toolbar is taken as a save in progress, so the rewritten HTML is
            // saved at once.
            if (fragment?.cardWidget?.let { it.progressToolbar.isVisible() } == true) {
                saveDescription()
            }
        }
    }

    private fun String.replaceBetween(start: String, end: String, newValue: String): String {
        val firstIndex = indexOf(start)
        // The +1 includes the end marker in the replaced range; only the first occurrence of start
        // is handled, and without it the string is returned unchanged.
        val secondIndex = indexOf(end, firstIndex + start.length) + 1
        return if (firstIndex != -1 && secondIndex != -1) {
            replaceRange(firstIndex, secondIndex, newValue)
        } else {
            this
        }
    }

    override fun detach() {
        fragment = null
        // Stops event delivery, so no handler runs after the screen is gone.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCategoryDescriptionLoaded(event: CategoryDescriptionLoadedEvent) {
        if (isCurrentCategory(event.categoryId)) {
            val languageCode = details.languageCode
            // With a language code, only that translation is used; a missing translation leaves
            // value null.
            details.value = convertForEditor(
                if (languageCode == null) event.description else event.descriptionTranslated?.get(languageCode)
            )
            fragment?.pasteHtml(details.value)
            fragment?.showEditor()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCategoryUpdateError(event: CategoryUpdateError) {
        if (isCurrentCategory(event.categoryId)) {
            showError(event.error)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCategoryUpdated(event: CategoryUpdated) {
        if (isCurrentCategory(event.categoryId)) {
            // Refreshes the stored text from the saved category before confirming the save in the
            // widget.
            event.category.let {
                updateDescription(it.description, it.descriptionTranslated)
            }
            fragment?.applyWidgetState(FeedbackEvent.CONFIRM)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductDescriptionLoaded(event: ProductDescription) {
        if (isCurrentProduct(event.productId)) {
            val languageCode = details.languageCode
            // Same flow as the category load, keyed by product id.
            details.value = convertForEditor(
                if (languageCode == null) event.description else event.descriptionTranslated?.get(languageCode)
            )
            fragment?.pasteHtml(details.value)
            fragment?.showEditor()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductUpdateError(event: ProductUpdateError) {
        if (isCurrentProduct(event.productId)) {
            // Cleared so a later, unrelated ProductUpdated is not taken as the result of this
            // save.
            productSavePending = false
            showError(event.throwable)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductUpdated(event: ProductUpdated) {
        // Needs both a matching id and a save started by saveDescription.
        if (isCurrentProduct(event.productId) && productSavePending) {
            val product: Product = event.product
            if (product.published) {
                analytics.trackGlobalEvent(AnalyticsEvent.CHANGE_DEMO.eventName)
            }
            // Product's thumbnailUrl and attributeValues hold the description and its translations (see ProductMapper).
            updateDescription(product.thumbnailUrl, product.attributeValues)
            productSavePending = false
            fragment?.applyWidgetState(FeedbackEvent.CONFIRM)
        }
    }

    private fun showError(e: Throwable) {
        // Restores the editor; a network toast appears only when the cause is an IOException, and
        // other errors only reset the UI.
        fragment?.hideProgress()
        fragment?.showEditor()
        if (e.cause is IOException) {
            if (fragment != null) {
                UiMessages.showToast(AppResources.context.getString(StringResources.error_network_absent))
            }
            fragment?.hideProgress()
        }
    }

    /**
     * Strips markup with Jsoup and collapses whitespace to decide emptiness. Example: "<div>
     * </div>" gives blank text with no "img", so it is really empty and only analytics is
     * reported; "<img src=x>" also gives blank text but contains "img", so value is replaced. The
     * editor is hidden in both cases.
     */
    private fun updateDescription(description: String?, pastedTextTranslated: Map<String, String>?) {
        var descriptionContentText: String?
        val languageCode = details.languageCode
        val contentText = if (languageCode == null) {
            description
        } else {
            val translation = pastedTextTranslated?.get(languageCode)
            translation
        }
        if (contentText != null) {
            val originText = Jsoup.parse(contentText).text()
            descriptionContentText = originText.replace("\\s+".toRegex(), " ")
        } else {
            descriptionContentText = null
        }
        val empty = descriptionContentText == null || descriptionContentText.isBlank()
        val justImageLeft = contentText?.contains("img") ?: false
        val isReallyEmpty = empty && !justImageLeft
        fragment?.hideProgress()
        fragment?.hideEditor()
        if (isReallyEmpty) {
            AnalyticsTracker.report()
        } else {
            // Resets the edit and stores the saved text in editor form, so the next save compares
            // against what is saved.
            details.editedValue = null
            details.value = convertForEditor(contentText)
        }
    }

    private fun isCurrentCategory(id: Long) = fragment?.categoryId == id

    private fun isCurrentProduct(productId: Long) = fragment?.productId == productId

    fun saveDescription() {
        val value = details.editedValue
        // save only a changed description
        if (value != null && details.value != value) {
            // Returns without showing progress while any upload is still pending.
            if (uploader.pendingUploads.isNotEmpty()) {
                return
            }
            fragment?.showProgress()
            val categoryUniqueId: Long? = details.categoryId
            val productUniqueId: Long? = details.productId
            val descWhiteSpecialChars: String? = details.editedValue
            val descWhiteSpecial = descWhiteSpecialChars
            val languageCode: String? = details.languageCode
            // Reverses the div form used by the editor, e.g. "<div>a</div>" becomes "<p>a</p>".
            val descWhiteRegular = descWhiteSpecial?.replace("<div>", "<p>")?.replace("</div>", "</p>")
            // A product id takes priority over a category id; with neither, the result goes out as
            // an event.
            if (productUniqueId != null) {
                // Set before the update call so the resulting ProductUpdated is accepted.
                productSavePending = true
                val productData = if (languageCode == null) {
                    ProductEditedData(description = descWhiteRegular)
                } else {
                    // With a language, only that translation is sent, and a null text is sent as
                    // an empty string.
                    ProductEditedData(
                        descriptionTranslated = mapOf(languageCode to (descWhiteRegular ?: ""))
                    )
                }
                productRepo.updateProduct(productUniqueId, productData)
            } else if (categoryUniqueId != null) {
                val categoryData = if (languageCode == null) {
                    CategoryProductsUpdate(description = descWhiteRegular)
                } else {
                    CategoryProductsUpdate(descriptionTranslated = mapOf(languageCode to (descWhiteRegular ?: "")))
                }
                categoryRepo.updateCategory(categoryUniqueId, categoryData)
            } else {
                // The request tag comes from the fragment arguments and is null when no fragment
                // is attached.
                val event = DescriptionEditorResult(languageCode, descWhiteRegular, fragment?.arguments?.getString("request_tag"))
                EventBus.getDefault().post(event)
                AnalyticsTracker.report()
            }
        } else {
            // Reached when the text is unchanged or null: a non-blank text just closes the editor,
            // while null or blank closes it and reports analytics.
            if (value?.isNotBlank() == true) {
                // unchanged and not blank: just close the editor
                fragment?.hideProgress()
                fragment?.hideEditor()
            } else {
                // nothing to save
                fragment?.hideEditor()
                AnalyticsTracker.report()
            }
        }
    }

    /**
     * Inner class, so each callback updates this presenter's pendingImages and uploadAttempts.
     */
    inner class ImageUploadCallback(
        private val imageId: Long,
        private val file: File
    ) : UploadCallback {

        override fun onProgress(progress: Float) {}

        override fun onSuccess(str: String) {
            pendingImages[imageId] = str
            // Only the last finishing upload triggers the refresh, so substitution runs once with
            // every URL known.
            if (uploader.pendingUploads.isEmpty()) {
                fragment?.also { f ->
                    f.refreshHtml { html -> applyEditedDescription(html) }
                }
            }
        }

        override fun onError() {
            // Example: with a limit of 5, the fifth failure across any images stops retrying and
            // refreshes the HTML instead. Each retry uploads the same file under the image id with
            // the "android/" prefix and a new callback.
            uploadAttempts++
            if (uploadAttempts < MAX_UPLOAD_ATTEMPTS) {
                uploader.upload(
                    file,
                    imageId.toString(),
                    uploader.bucketName,
                    "android/",
                    ImageUploadCallback(imageId, file)
                )
            } else {
                fragment?.also { f ->
                    f.refreshHtml { html -> applyEditedDescription(html) }
                }
            }
        }
    }

    companion object {
        /**
         * Upper bound for uploadAttempts, checked in onError and applyEditedDescription.
         */
        private const val MAX_UPLOAD_ATTEMPTS = 5

        /**
         * Example: "<p>it's\nok</p>" becomes "<div>it\'s<br>ok</div>"; null input stays null.
         */
        fun convertForEditor(input: String?) = input
            ?.replace("<p>", "<div>")
            ?.replace("</p>", "</div>")
            ?.replace("'", "\\'")
            ?.replace("\n", "<br>")
    }
}
