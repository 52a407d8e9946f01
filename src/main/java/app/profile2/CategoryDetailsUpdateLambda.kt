/*
 * Runs one of two UI actions on a fragment template, chosen by the integer type. Type 0 asks the
 * business info presenter's location client for its last known location and passes a successful
 * result to a FreshLocationHandler built from the presenter's result and connect callbacks. Any
 * other type fills the category details screen from the presenter's loaded category: the gallery
 * image state, the name field, the cleaned description and the availability label. After that it
 * always resets the editor state when a fragment is attached.
 */
package app.profile2

import app.core2.FunctionCallable
import app.di10.AppResources
import app.location.ui.ClientConnectLambda
import app.location.ui.PostEventFunction
import app.product.HtmlCleanLambda
import app.profile3.FreshLocationHandler
import app.strings.StringResources
import app.views.ViewUtils
import category.details.callbacks.DescriptionTextLambda
import category.details.callbacks.HideGalleryItemLambda
import category.details.callbacks.LoadGalleryItemLambda
import com.ecwid.android.categories.details.view.CategoryDetailsFragment
import com.ecwid.android.categories.details.view.CategoryGalleryItem
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.profilesettings.view.BusinessInfoFragment
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The template must be a BusinessInfoFragment when type is 0 and a CategoryDetailsFragment for any
 * other type, otherwise the cast in invoke throws ClassCastException.
 */
class CategoryDetailsUpdateLambda(
    val template: BaseViewBindingFragmentTemplate<*>,
    val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                // Requests the device location and hands the result to the presenter
                val presenter = (template as BusinessInfoFragment).presenterHolder
                val onResult = PostEventFunction(presenter)
                val onConnect = ClientConnectLambda(presenter)
                val geocoder = presenter.apiClient
                // The not-null assertion throws NullPointerException if the presenter's location
                // client has not been created before this action runs.
                val client = geocoder.client!!
                val task = client.lastLocation
                val handler = FreshLocationHandler(geocoder, onResult, onConnect)
                // Only the success listener is attached, so the handler runs only when the task
                // completes successfully, and it receives the task's result.
                task.addOnSuccessListener { handler(it) }
            }
            else -> {
                val fragment = template as CategoryDetailsFragment
                val presenter = fragment.presenter
                val viewState = presenter.loadedCategory
                // Each nested null check skips the binding without error: a missing loaded state,
                // view or category leaves the screen as it was, but the editor reset below still
                // runs.
                if (viewState != null) {
                    val view = presenter.fragment
                    if (view != null) {
                        val category = viewState.category
                        if (category != null) {
                            val itemView = view.categoryImageGalleryItem
                            if (itemView != null) {
                                val imageData = category.categoryImage
                                // The item enters upload mode when a stored URL or a pending
                                // upload exists; for example, no URL and no upload gives
                                // setUploading(false).
                                val hasImage = imageData.imageUrl != null
                                val uploadingImage = viewState.uploadingImage
                                val hasUploadingImage = uploadingImage != null
                                itemView.setUploading(hasImage || hasUploadingImage)
                                ViewUtils.hide(itemView.errorLayout)
                                // A pending upload takes precedence over the stored URL: its local
                                // file becomes the icon, and an inactive upload shows the error
                                // layout that was hidden just above.
                                if (hasUploadingImage) {
                                    itemView.setLoadingIcon(uploadingImage?.imageFile)
                                    if (uploadingImage != null && !uploadingImage.isActive) {
                                        itemView.showError()
                                    }
                                } else if (hasImage) {
                                    // Progress is reset to zero before the stored URL is shown;
                                    // the assertion holds because hasImage checked the URL for
                                    // null.
                                    itemView.setProgress(0.0f)
                                    itemView.setIcon(imageData.imageUrl!!)
                                }
                                // Both the clear and the retry handlers receive the gallery item
                                // and the fragment.
                                itemView.setOnClearClickListener(HideGalleryItemLambda(itemView, view))
                                itemView.setOnRetryClickListener(LoadGalleryItemLambda(itemView, view))
                            }
                            val multilingual = presenter.isMultilingualEnabled
                                                        val categoryName = category.name
                            // In multilingual mode the name goes to the read-only text view,
                            // otherwise to the edit field, and the visibility calls below show
                            // only the one that was filled.
                            if (multilingual) {
                                view.categoryNameTextView?.setValueText(categoryName, null)
                            } else {
                                view.categoryNameEditTextView?.value = categoryName
                            }
                            val nameView = view.categoryNameTextView
                            if (nameView != null) {
                                ViewUtils.setVisible(nameView, multilingual)
                            }
                            val nameEditText = view.categoryNameEditTextView
                            if (nameEditText != null) {
                                ViewUtils.setVisible(nameEditText, !multilingual)
                            }
                            val description = category.description
                            val unpack = DescriptionTextLambda(view)
                            // HTML cleaning runs on the computation scheduler, and
                            // DescriptionTextLambda receives the text on the main thread, so it
                            // can touch views.
                            Single.fromCallable { HtmlCleanLambda(description, 0).invoke() as String }
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(unpack::invoke)
                            // For example, an enabled category picks product_availability_enabled,
                            // and the app-wide context resolves the resource to the displayed
                            // label.
                            val availabilityRes = if (category.enabled)
                                StringResources.product_availability_enabled
                            else
                                StringResources.product_availability_disabled
                            val availabilityStr = AppResources.context.getString(availabilityRes)
                            view.categoryStatusTextView?.setValueText(availabilityStr, null)
                        }
                    }
                }
                // This runs whether or not the binding above happened, as long as the presenter
                // still holds a fragment.
                val view = presenter.fragment
                if (view != null) {
                    view.resetEditorState()
                }
            }
        }
    }
}
