/*
 * Drives the category details screen. Event bus handlers run on the main thread and accept only
 * events whose category id equals the fragment's argumentParentCategoryId; they then write the
 * category's image, name, description and status into the fragment's views. The last result for
 * that category is kept in loadedCategory, which later filters upload progress events and supplies
 * the data the name and description editors open with. Update results and upload errors set the
 * fragment's feedback style, and the start or failure of an upload requests an asynchronous
 * refresh of the category. The fragment field must be set before events arrive, because while it
 * is null almost every handler returns early.
 */
package ye

import app.binding.Bindable
import app.category.CategoryImageUploadingComplete
import app.category.CategoryImageUploadingError
import app.category.CategoryImageUploadingStarted
import app.category.details.helper.MultilingualDescriptionHelper
import app.di10.AppResources
import app.di10.FeatureFlags
import app.editor.dialogs.ProductFieldType
import app.keyboard.KeyboardUtils
import app.localization.LanguageValues
import app.multilingual.MultilingualDescriptionInfoFactory
import app.multilingual.MultilingualTextEditorFactory
import app.multilingual.editor.DescriptionKind
import app.navigation.Navigator
import app.orders.callbacks.CategoryStore
import app.orders.callbacks.CategorySync
import app.product.HtmlCleanLambda
import app.progress.emitter.ProgressEvent2
import app.resources.StringResources
import app.search.FeedbackEvent
import app.screens.DescriptionEditorByItemScreen
import app.ui.window.UiMessages
import app.views.ViewUtils

import category.details.callbacks.DescriptionTextLambda
import category.details.callbacks.HideGalleryItemLambda
import category.details.callbacks.LoadGalleryItemLambda

import categorymodels.CategoryProductsUpdate
import categorymodels.CategoryResult

import com.ecwid.android.categories.details.view.CategoryDetailsFragment
import com.ecwid.android.data.categories.objects.Category
import com.ecwid.android.features.multilingual.description.view.MultilingualDescriptionEntityInfo
import com.ecwid.android.features.multilingual.text.view.MultilingualEditorData
import com.ecwid.android.features.multilingual.text.view.MultilingualEntityInfo

import categoryevents.CategoryUpdateError
import categoryevents.CategoryUpdated

import injection.KoinInjection

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.IOException

import org.greenrobot.eventbus.ThreadMode

import um0.c_2
import org.greenrobot.eventbus.Subscribe as j_2

class CategoryDetailsPresenter : Bindable<Any> {
    @JvmField
    val repository = CategorySync
    /**
     * Resolved lazily through Koin, so the store is looked up only when the first matching
     * CategoryUpdated event is handled.
     */
    @JvmField
    val categoryStore: Lazy<CategoryStore> = KoinInjection.injectLazy(CategoryStore::class.java)
    @JvmField
    val multilingualDescriptionHelper = MultilingualDescriptionHelper()
    /**
     * Read once when the presenter is built; it decides both which name view is shown and which
     * description editor opens.
     */
    @JvmField
    val isMultilingualEnabled = FeatureFlags.hasMultipleLanguages
    /**
     * Latest CategoryResult for the current category; null until a matching load event arrives,
     * and reset to null by an upload-complete event without details.
     */
    @JvmField
    var loadedCategory: CategoryResult? = null

    /**
     * Screen this presenter writes to; its argumentParentCategoryId is the id that every event is
     * matched against.
     */
    @JvmField
    var fragment: CategoryDetailsFragment? = null

    override fun unregister() {
        c_2.b().n(this)
    }

    /**
     * j_2 is the EventBus Subscribe annotation; ThreadMode.MAIN delivers the event on the Android
     * main thread, so the view updates here need no thread switch.
     */
    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onCategoriesSyncComplete(event: CategoryImageUploadingComplete) {
        if (!isCurrentCategoryId(event.categoryId)) return
        // The assignment runs before the null check, so an event with no details clears
        // loadedCategory and then stops, leaving the views as they were.
        val categoryResult = event.categoryDetails.also { loadedCategory = it } ?: return
        val fragment: CategoryDetailsFragment = this.fragment ?: return
        val category: Category = categoryResult.category ?: return
        // Show either the stored category image or the image that is being uploaded
        fragment.categoryImageGalleryItem?.let { item ->
            val image = category.categoryImage
            // A stored image counts only if it has an original URL; a thumbnail alone does not.
            val hasImage = image.originalImageUrl != null
            val uploadingImage = categoryResult.uploadingImage
            val hasUploadingImage = uploadingImage != null
            // True if either image is present, so an upload in progress for a category with no
            // stored image still shows as having one.
            item.setHasImage(hasImage || hasUploadingImage)
            // The error layout is hidden first, so an error from an earlier render disappears
            // unless the upload below is again inactive.
            ViewUtils.hide(item.errorLayout)
            if (hasUploadingImage) {
                item.setLoadingIcon(uploadingImage?.imageFile)
                // An upload that exists but is no longer active is shown as failed, with its file
                // still used as the preview.
                if (uploadingImage != null && !uploadingImage.isActive) {
                    item.showUploadError()
                }
            } else if (hasImage) {
                // Reached only when there is no upload: progress is reset to zero and the icon
                // prefers the thumbnail, e.g. a null thumbnail with an original URL set shows the
                // original.
                item.setProgress(0.0f)
                item.setIcon(image.thumbnailUrl ?: image.originalImageUrl.orEmpty())
            }
            // Clear and retry handlers are rebound on every render with the current item and
            // fragment.
            item.setOnClearClickListener(HideGalleryItemLambda(item, fragment))
            item.setOnRetryClickListener(LoadGalleryItemLambda(item, fragment))
        }
        // With several languages the name is shown read-only and edited through
        // requestCategoryName; otherwise it goes into the edit view that submitNewCategory reads.
        if (isMultilingualEnabled) {
            fragment.categoryNameTextView?.setValueText(category.name, null)
        } else {
            fragment.categoryNameEditTextView?.value = category.name
        }
        fragment.categoryNameTextView?.let { ViewUtils.setVisible(it, isMultilingualEnabled) }
        fragment.categoryNameEditTextView?.let { ViewUtils.setVisible(it, !isMultilingualEnabled) }
        // HTML cleaning runs on the computation scheduler and the text reaches
        // DescriptionTextLambda on the main thread, so the description can appear after the other
        // views.
        val onDescriptionReady = DescriptionTextLambda(fragment)
        Single
            .fromCallable { HtmlCleanLambda(category.description, 0).invoke() as String }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onDescriptionReady::invoke)
        val categoryStatusText = if(category.enabled){
            StringResources.product_availability_enabled
        } else {
            StringResources.product_availability_disabled
        }
        val categoryStatus = AppResources.context.getString(categoryStatusText)
        fragment.categoryStatusTextView?.setValueText(categoryStatus, null)
    }

    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onCategoryImageUploadingError(event: CategoryImageUploadingError) {
        if (!isCurrentCategoryId(event.categoryId)) return
        // With no fragment the style change is skipped, yet the refresh below is still requested.
        fragment?.applyStyle(FeedbackEvent.REJECT)
        CategorySync.refreshCategoriesAsync(event.categoryId)
    }

    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onCategoryImageUploadingStarted(event: CategoryImageUploadingStarted) {
        if (!isCurrentCategoryId(event.categoryId)) return
        // Starting an upload leaves the views untouched here; only a refresh of the category is
        // requested.
        CategorySync.refreshCategoriesAsync(event.categoryId)
    }

    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onCategoryLoaded(event: CategoryResult) {
        if (!isCurrentCategoryId(event.categoryId)) return
        // Stored before the fragment and category checks, so progress filtering and the editors
        // use this result even when nothing is rendered.
        loadedCategory = event
        val fragment: CategoryDetailsFragment = this.fragment ?: return
        val category: Category = event.category ?: return
        // Show either the stored category image or the image that is being uploaded
        fragment.categoryImageGalleryItem?.let { item ->
            val image = category.categoryImage
            // Same image rules as the upload-complete handler: a stored image needs an original
            // URL, and an inactive upload shows an error.
            val hasImage = image.originalImageUrl != null
            val uploadingImage = event.uploadingImage
            val hasUploadingImage = uploadingImage != null
            item.setHasImage(hasImage || hasUploadingImage)
            ViewUtils.hide(item.errorLayout)
            if (hasUploadingImage) {
                item.setLoadingIcon(uploadingImage?.imageFile)
                if (uploadingImage != null && !uploadingImage.isActive) {
                    item.showUploadError()
                }
            } else if (hasImage) {
                item.setProgress(0.0f)
                item.setIcon(image.thumbnailUrl ?: image.originalImageUrl.orEmpty())
            }
            item.setOnClearClickListener(HideGalleryItemLambda(item, fragment))
            item.setOnRetryClickListener(LoadGalleryItemLambda(item, fragment))
        }
        if (isMultilingualEnabled) {
            fragment.categoryNameTextView?.setValueText(category.name, null)
        } else {
            fragment.categoryNameEditTextView?.value = category.name
        }
        fragment.categoryNameTextView?.let { ViewUtils.setVisible(it, isMultilingualEnabled) }
        fragment.categoryNameEditTextView?.let { ViewUtils.setVisible(it, !isMultilingualEnabled) }
        val onDescriptionReady = DescriptionTextLambda(fragment)
        Single
            .fromCallable { HtmlCleanLambda(category.description, 0).invoke() as String }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onDescriptionReady::invoke)
        val categoryStatusText = if(category.enabled){
            StringResources.product_availability_enabled
        } else {
            StringResources.product_availability_disabled
        }
        val categoryStatus = AppResources.context.getString(categoryStatusText)
        fragment.categoryStatusTextView?.setValueText(categoryStatus, null)
    }

    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onCategoryUpdated(event: CategoryUpdated) {
        if (!isCurrentCategoryId(event.categoryId)) return
        categoryStore.value.update(event.category)
        // copy replaces only the category and keeps fields such as uploadingImage; if nothing was
        // loaded yet, the field stays null.
        loadedCategory = loadedCategory?.copy(category = event.category)
        fragment?.applyStyle(FeedbackEvent.CONFIRM)
        // Hides the progress bar that submitNewCategory shows before sending its request.
        fragment?.hideProgressBar()
    }

    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onCategoryUpdatedError(event: CategoryUpdateError) {
        if (!isCurrentCategoryId(event.categoryId)) return
        fragment?.applyStyle(FeedbackEvent.REJECT)
        fragment?.hideProgressBar()
        // The network message needs both an IOException cause and a fragment; any other cause only
        // changes the style.
        if (event.error.cause is IOException && fragment != null) {
            UiMessages.showMessage(StringResources.error_network_absent)
        }
    }

    @j_2(threadMode = ThreadMode.MAIN)
    fun onProgress(event: ProgressEvent2) {
        // Progress applies only to the upload recorded in loadedCategory: with uploadId 7 stored,
        // an event for upload 8 is ignored, as is any event while nothing is uploading.
        if (
            loadedCategory == null
            || loadedCategory?.uploadingImage == null
            || loadedCategory?.uploadingImage?.uploadId != event.uploadId
        ) return
        fragment?.categoryImageGalleryItem?.showUploadProgress(event.progress)
    }

    fun isCurrentCategoryId(categoryId: Long?): Boolean {
        // With no fragment this compares null with the id, so only a null categoryId matches; e.g.
        // a null fragment and id 5 give false.
        return fragment?.argumentParentCategoryId == categoryId
    }

    fun submitNewCategory() {
        val fragment = fragment ?: return
        // The fragment's argument id is sent as the id to update, and the result handlers match on
        // that same id.
        val parentCategoryId = fragment.argumentParentCategoryId
        // A missing edit view gives an empty name, which takes the blank branch.
        val name = fragment.categoryNameEditTextView?.value.orEmpty()
        // isNotBlank also rejects whitespace-only names such as three spaces.
        if (name.isNotBlank()) {
            fragment.resetEditorState()
            fragment.showProgressBar()
            val addRequest = CategoryProductsUpdate(name = name)
            CategorySync.updateCategory(parentCategoryId, addRequest)
        } else {
            // For a blank name, shows the error on the name section and moves focus and the
            // keyboard to the name field.
            fragment.nameAndStatusSectionView?.setErrorText(StringResources.category_creation_blank_name_error)
            fragment.categoryNameEditTextView?.run {
                requestFocus()
                KeyboardUtils.showKeyboard(this)
            }
        }
    }

    /** Opens the name's editor in each language (the name row shows only with several languages). */
    fun requestCategoryName() {
        // Needs both a loaded result and its category; otherwise the call does nothing.
        val result = loadedCategory ?: return
        val category = result.category ?: return
        // The editor is keyed by the category id as a string together with the CATEGORY_NAME field
        // type.
        val info = MultilingualEntityInfo(result.categoryId.toString(), ProductFieldType.CATEGORY_NAME)
        // Uses ALWAYS_REQUIRED validation; the default-language value comes from name and the
        // other languages from nameTranslated.
        val data = MultilingualEditorData(
            StringResources.category_details_multilingual_category_name_page_title, null, null, false,
            MultilingualEditorData.ValidationMode.ALWAYS_REQUIRED,
            LanguageValues.createDefaultLanguageValue(category.name), LanguageValues.createLanguageValues(category.nameTranslated),
        )
        Navigator.router().navigateTo(MultilingualTextEditorFactory(info, data))
    }

    fun requestCategoryDescription() {
        // Only a loaded result is needed here, not its category, unlike requestCategoryName.
        loadedCategory?.let { category ->
            val categoryId = category.categoryId
            // The same flag that picks the name view chooses between the per-language description
            // editor and the single-text editor.
            val screen = if (isMultilingualEnabled) {
                val entityInfo = MultilingualDescriptionEntityInfo(categoryId, DescriptionKind.CATEGORY_DESCRIPTION)
                MultilingualDescriptionInfoFactory(entityInfo)
            } else {
                DescriptionEditorByItemScreen(categoryId, null)
            }
            Navigator.router().navigateTo(screen)
        }
    }
}
