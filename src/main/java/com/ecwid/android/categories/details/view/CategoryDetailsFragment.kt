/*
 * Screen that shows one category's name, status, description and image, with controls to edit them
 * and a delete button. createBinding checks every required child view and builds the binding, and
 * the lazy view properties read their views from it. onStateRestored wires those views' clicks,
 * the name editor's callbacks and the GalleryHelper results to the presenter and to callback
 * objects bound to this fragment. The presenter is pointed at this fragment and registered on the
 * default EventBus in onStartLegacy, unregistered in onStopLegacy, and its fragment reference is
 * cleared in onDestroy.
 */
package com.ecwid.android.categories.details.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import arguments.LongArgument
import app.orders.callbacks.CategorySync
import com.ecwid.android.features.gallery.api.GalleryHelper
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.OneLineEditView
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import com.google.android.material.button.MaterialButton
import app.bindings.CategoryDetailsBinding
import delegates.LazyViewProperty
import app.editfields.callbacks.BaseCardWidgetResetAction
import app.profile2.CategoryDetailsUpdateLambda
import app.toggle.FeatureState
import category.details.callbacks.CategoryDetailsRefreshLambda
import category.details.callbacks.ClearSectionErrorLambda
import category.details.callbacks.EditorDoneActionLambda
import category.details.callbacks.GalleryResultLambda
import category.details.callbacks.ImageUploadLambda
import category.details.callbacks.LoadGroupLambda
import category.details.callbacks.ProductAvailabilityUpdateReference
import detailslisteners.GalleryItemClickListener
import ye.CategoryDetailsPresenter
import org.greenrobot.eventbus.EventBus
import app.search.ButtonBinder
import app.search.FeedbackEvent
import app.search.OrdersListView
import io.sentry.hints.o_2
import keyboard.KeyboardUtils
import navigation.Navigator
import resources.LayoutIds
import app.di10.ViewIds

public class CategoryDetailsFragment() : BaseViewBindingFragmentTemplate<CategoryDetailsBinding>(), OrdersListView {
    public companion object

    /**
     * Lateinit and assigned in onAttach; reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var galleryHelper: GalleryHelper

    /**
     * Kept in the fragment's arguments under parent_category_id, with 0 given as its default;
     * onStartLegacy passes it to the category refresh.
     */
    public var argumentParentCategoryId: Long by LongArgument("parent_category_id", 0L)

    /**
     * One presenter per fragment instance, kept across stop and start; it refers back to the
     * fragment only from onStartLegacy until onDestroy.
     */
    public val presenter: CategoryDetailsPresenter = CategoryDetailsPresenter()

    /**
     * These view properties are nullable and every use below goes through ?., so a call made while
     * no view is available does nothing instead of throwing.
     */
    public val cardWidget: CardWidget? by LazyViewProperty { binding: CategoryDetailsBinding -> binding.cardWidget }

    val categoryImageGalleryItem: CategoryGalleryItem? by LazyViewProperty { binding: CategoryDetailsBinding -> binding.galleryItem }

    val nameAndStatusSectionView: SectionWithLinearContentView? by LazyViewProperty { binding: CategoryDetailsBinding -> binding.nameAndStatusSection }

    public val categoryNameEditTextView: OneLineEditView? by LazyViewProperty { binding: CategoryDetailsBinding -> binding.categoryNameEditView }

    val categoryNameTextView: OneLineView? by LazyViewProperty { binding: CategoryDetailsBinding -> binding.categoryNameView }

    val categoryStatusTextView: OneLineView? by LazyViewProperty { binding: CategoryDetailsBinding -> binding.categoryStatusView }

    val categoryAddDescriptionButton: MaterialButton? by LazyViewProperty { binding: CategoryDetailsBinding -> binding.addDescriptionButton }

    public val categoryDescriptionTextView: OneLineView? by LazyViewProperty { binding: CategoryDetailsBinding -> binding.categoryDescriptionView }

    private val categoryDeleteButtonWidget: MaterialButton? by LazyViewProperty { binding: CategoryDetailsBinding -> binding.deleteCategoryButton }

    override fun onStartLegacy() {
        presenter.fragment = this
        // Registering on each start relies on onStopLegacy undoing it, because EventBus throws if
        // the same subscriber object is registered twice.
        EventBus.getDefault().register(presenter)
        CategorySync.refreshCategoriesAsync(argumentParentCategoryId)
    }

    override fun applyStyle(feedbackEvent: FeedbackEvent) {
        cardWidget?.let {
            ButtonBinder.bindStyle(it, feedbackEvent)
        }
    }

    override fun onStopLegacy() {
        presenter.unregister()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CategoryDetailsBinding {
        val view = inflater.inflate(LayoutIds.fragment_category_details, container, false)
        // The local names do not match the types: the first two lookups are the add-description
        // and delete-category buttons, and the third is the card.
        val cardWidget = o_2.a(ViewIds.fragment_category_details_button_widget_add_description, view) as MaterialButton?
        if (cardWidget == null) {
            val resourceName = view.resources.getResourceName(ViewIds.fragment_category_details_button_widget_add_description)
            throw NullPointerException((("Missing required view with ID: ") + resourceName))
        }
        val cardWidget2 = o_2.a(ViewIds.fragment_category_details_button_widget_delete_category, view) as MaterialButton?
        if (cardWidget2 == null) {
            val resourceName2 = view.resources.getResourceName(ViewIds.fragment_category_details_button_widget_delete_category)
            throw NullPointerException((("Missing required view with ID: ") + resourceName2))
        }
        val categoryCardWidget = o_2.a(ViewIds.fragment_category_details_card_widget, view) as CardWidget?
        if (categoryCardWidget == null) {
            val resourceName3 = view.resources.getResourceName(ViewIds.fragment_category_details_card_widget)
            throw NullPointerException((("Missing required view with ID: ") + resourceName3))
        }
        val nameEditText = o_2.a(ViewIds.fragment_category_details_edit_category_name, view) as OneLineEditView?
        if (nameEditText == null) {
            val resourceName4 = view.resources.getResourceName(ViewIds.fragment_category_details_edit_category_name)
            throw NullPointerException((("Missing required view with ID: ") + resourceName4))
        }
        val galleryItem = o_2.a(ViewIds.fragment_category_details_gallery_item, view) as CategoryGalleryItem?
        if (galleryItem == null) {
            val resourceName5 = view.resources.getResourceName(ViewIds.fragment_category_details_gallery_item)
            throw NullPointerException((("Missing required view with ID: ") + resourceName5))
        }
        val sectionNameAndStatus = o_2.a(ViewIds.fragment_category_details_section_name_and_status, view) as SectionWithLinearContentView?
        if (sectionNameAndStatus == null) {
            val resourceName6 = view.resources.getResourceName(ViewIds.fragment_category_details_section_name_and_status)
            throw NullPointerException((("Missing required view with ID: ") + resourceName6))
        }
        val textDescription = o_2.a(ViewIds.fragment_category_details_view_category_description, view) as OneLineView?
        if (textDescription == null) {
            val resourceName7 = view.resources.getResourceName(ViewIds.fragment_category_details_view_category_description)
            throw NullPointerException((("Missing required view with ID: ") + resourceName7))
        }
        val textName = o_2.a(ViewIds.fragment_category_details_view_category_name, view) as OneLineView?
        if (textName == null) {
            val resourceName8 = view.resources.getResourceName(ViewIds.fragment_category_details_view_category_name)
            throw NullPointerException((("Missing required view with ID: ") + resourceName8))
        }
        val textStatus = o_2.a(ViewIds.fragment_category_details_view_category_status, view) as OneLineView?
        if (textStatus == null) {
            val resourceName9 = view.resources.getResourceName(ViewIds.fragment_category_details_view_category_status)
            throw NullPointerException((("Missing required view with ID: ") + resourceName9))
        }
        // The argument order must match the binding constructor: root, add-description button,
        // delete button, card, name editor, gallery item, name-and-status section, description,
        // name, status; the root must be a LinearLayout or the cast throws.
        return CategoryDetailsBinding(view as LinearLayout, cardWidget, cardWidget2, categoryCardWidget, nameEditText, galleryItem, sectionNameAndStatus, textDescription, textName, textStatus)
    }

    override fun onStateRestored(binding: CategoryDetailsBinding) {
        categoryImageGalleryItem?.setOnClickListener(GalleryItemClickListener(this))
        categoryNameEditTextView?.let {
            it.setFocusGainListener(BaseCardWidgetResetAction(this, 1))
            it.onTextChangedListener = ClearSectionErrorLambda(this)
            it.onEditorActionListener = EditorDoneActionLambda(this)
        }
        categoryNameTextView?.setOnClickListener { presenter.requestCategoryName() }
        // A tap on the status turns the category's availability over.
        categoryStatusTextView?.setOnClickListener {
            // Returns without acting when no category is loaded or its enabled flag is null.
            // Otherwise it sends the opposite value: enabled = true sends FeatureState(false), and
            // enabled = false sends FeatureState(true).
            val enabled = presenter.loadedCategory?.category?.enabled ?: return@setOnClickListener
            ProductAvailabilityUpdateReference(this).invoke(FeatureState(!enabled))
        }
        categoryAddDescriptionButton?.setOnClickListener { presenter.requestCategoryDescription() }
        categoryDescriptionTextView?.setOnClickListener { presenter.requestCategoryDescription() }
        // The screen closes as soon as the deletion is sent.
        categoryDeleteButtonWidget?.setOnClickListener {
            // Navigation back starts right after the lambda returns, so any result that arrives
            // later comes back after this screen has been left.
            LoadGroupLambda(this).invoke()
            Navigator.back()
        }
        // The file-ready callback is bound to this fragment, while the error callback is built
        // without any reference to it.
        galleryHelper.onFileReady = ImageUploadLambda(this)
        galleryHelper.onError = GalleryResultLambda()
        cardWidget?.let {
            // The back arrow reuses setupLayout, so pressing it while the editor is open saves the
            // category instead of closing the screen.
            it.setOnBackClickListener(::setupLayout)
            it.setOnEditorCancelClickListener(CategoryDetailsUpdateLambda(this, 1))
            it.setOnEditorDoneClickListener(CategoryDetailsRefreshLambda(this))
        }
    }

    // Saves the category while the editor is open, otherwise leaves the screen.
    override fun setupLayout() {
        // Reads the editor state through the presenter's fragment reference. When that reference
        // is null, before onStartLegacy or after onDestroy, the editor counts as closed and the
        // screen is left.
        val editorVisible = presenter.fragment?.cardWidget?.isEditorVisible ?: false
        if (editorVisible) {
            presenter.submitNewCategory()
        } else {
            Navigator.back()
        }
    }

    public fun hideProgressBar() {
        cardWidget?.setHorizontalProgressBarVisibleElseGone(false)
    }

    public fun showProgressBar() {
        cardWidget?.setHorizontalProgressBarVisibleElseGone(true)
    }

    /**
     * Closes the inline editor: hides the keyboard from whichever view holds focus, clears the
     * name-and-status section error, then hides the editor. requireActivity throws if the fragment
     * is not attached to an activity.
     */
    public fun resetEditorState() {
        val focusedView = view?.findFocus()
        if (focusedView != null) {
            KeyboardUtils.hideKeyboard(focusedView)
        }
        z0_2.a(requireActivity())
        nameAndStatusSectionView?.setErrorText(null)
        cardWidget?.hideEditor()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Recreated on every attach from the new context; onStateRestored assigns its callbacks,
        // so this must run before that.
        galleryHelper = GalleryHelper.create(context, this, true)
    }

    override fun onDestroy() {
        // Clearing the back-reference before super.onDestroy keeps the presenter from reaching a
        // destroyed fragment, and makes setupLayout's editor check read as closed.
        presenter.fragment = null
        super.onDestroy()
    }
}
