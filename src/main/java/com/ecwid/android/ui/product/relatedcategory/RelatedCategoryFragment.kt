/*
 * Shows and edits a product's related-category setting on one card. It builds its view binding by
 * hand from the inflated layout, copies the child views into lateinit fields and passes user
 * actions to a RelatedCategoryPresenter. The fields are set only in bindViews, so the listeners,
 * setupViews and the public view methods such as showRandomProductsState need bindViews to have
 * run first. onStartLegacy connects the presenter to this fragment and the product, and
 * onStopLegacy detaches it. Back handling depends on presenter.updating: an edit in progress is
 * closed and cancelled, and otherwise the router exits the screen.
 */
package com.ecwid.android.ui.product.relatedcategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.bindings.LinearGroupBinding
import bindings.RelatedCategoryBinding
import com.daimajia.swipe.SwipeLayout
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.GradientCircleWidget
import com.ecwid.android.uikit.widgets.editwidgets.LongEditTextWidget
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import events.EventDispatcher
import io.sentry.hints.o_2
import keyboard.KeyboardUtils
import app.search.FeedbackEvent
import messages.MessageView
import app.search.ButtonBinder.performFeedback as displayMessage
import app.productdetails.relatedcategory.CategoryApplyClickListener
import app.productdetails.relatedcategory.DisableCardLambda
import app.productdetails.relatedcategory.ModeClickListener
import app.productdetails.relatedcategory.PresenterRefreshFunction
import app.productdetails.relatedcategory.RelatedCategoryPresenter
import resources.R
import strings.R as StringsR
import viewutils.applyVisibility
import viewutils.hide
import viewutils.setVisible

class RelatedCategoryFragment : BaseViewBindingFragmentTemplate<RelatedCategoryBinding>(), MessageView {
    /**
     * These views are assigned only in bindViews, and reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardWidget: CardWidget
    lateinit var switchCategorySettings: SwitchCompat
    lateinit var categorySettingsLayout: LinearLayout
    lateinit var quantityWidget: LongEditTextWidget
    lateinit var selectedItem: LinearLayout
    lateinit var selectedItemContainer: LinearLayout
    lateinit var nameTextView: TextView
    lateinit var gradientCircle: GradientCircleWidget
    lateinit var iconImageView: ImageView
    lateinit var swipeLayout: SwipeLayout
    lateinit var swipePanel: LinearLayout
    lateinit var categoryDeleteButton: LinearLayout

    /**
     * This is read from the arguments on each access. requireArguments throws
     * IllegalStateException when no arguments were set, and getLong returns 0 when the key is
     * absent.
     */
    val productId: Long get() = requireArguments().getLong(PRODUCT_ID_KEY)

    @JvmField
    val presenter = RelatedCategoryPresenter()

    /**
     * The view and product are assigned before bindRelatedCategory runs, so it sees both. The presenter
     * is registered for events only after its first load.
     */
    override fun onStartLegacy() {
        presenter.fragment = this
        // The product holder is fetched from productsApi with the argument id on every start and
        // replaces any holder from an earlier start.
        presenter.productHolder = presenter.productsApi.getProductDetails(productId)
        presenter.bindRelatedCategory()
        // This runs on every start. onStopLegacy calls presenter.detach, so each start and stop
        // cycle sets the presenter up again.
        EventDispatcher.getDefault().register(presenter)
    }

    override fun showMessage(message: FeedbackEvent) {
        // displayMessage is ButtonBinder.performFeedback imported under an alias, and the event is
        // shown against cardWidget.
        displayMessage(cardWidget, message)
    }

    override fun onStopLegacy() {
        presenter.detach()
    }

    override fun bindViews(binding: RelatedCategoryBinding) {
        cardWidget = binding.cardWidget
        switchCategorySettings = binding.switchCategorySettings
        categorySettingsLayout = binding.categorySettingsLayout
        quantityWidget = binding.quantityWidget
        selectedItem = binding.selectedItem
        selectedItemContainer = binding.selectedItemContainer
        swipeLayout = binding.swipeLayout
        // The right swipe panel is a nested binding: its bottomLayout becomes the drag target in
        // setupViews and its middleLayout becomes the delete button.
        val rightSwipePanel = binding.rightSwipePanel
        swipePanel = rightSwipePanel.bottomLayout
        nameTextView = binding.nameTextView
        gradientCircle = binding.gradientCircle
        iconImageView = binding.iconImageView
        categoryDeleteButton = rightSwipePanel.middleLayout
    }

    // Each required child is looked up in turn; a missing one fails with its resource name.
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): RelatedCategoryBinding {
        // attachToRoot is false, so the view comes back unattached, and group is only used for
        // layout params.
        val view = inflater.inflate(R.layout.fragment_related_category, group, false)
        // The layout root must be a CardWidget, or this cast throws ClassCastException; the same
        // object later fills the first two slots of the binding.
        val widget = view as CardWidget
        // id always holds the id that was searched last, so the throw after the nested checks
        // names the first view that was missing. For example, if settingsLayout and quantityEdit
        // are found but itemLayout is null, the error names the selected_item id.
        var id = R.id.fragment_related_category_linear_layout_category_settings
        val settingsLayout = o_2.a(id, view) as LinearLayout?
        if (settingsLayout != null) {
            id = R.id.fragment_related_category_long_edit_text_widget_quantity
            val quantityEdit = o_2.a(id, view) as LongEditTextWidget?
            if (quantityEdit != null) {
                id = R.id.fragment_related_category_selected_item
                val itemLayout = o_2.a(id, view) as LinearLayout?
                if (itemLayout != null) {
                    id = R.id.fragment_related_category_selected_item_container
                    val itemContainer = o_2.a(id, view) as LinearLayout?
                    if (itemContainer != null) {
                        id = R.id.fragment_related_category_selected_item_gradient_circle_widget
                        val circleWidget = o_2.a(id, view) as GradientCircleWidget?
                        if (circleWidget != null) {
                            id = R.id.fragment_related_category_selected_item_image_view_icon
                            val iconView = o_2.a(id, view) as ImageView?
                            if (iconView != null) {
                                id = R.id.fragment_related_category_selected_item_right_swipe_panel
                                // The panel is looked up as a plain View because its child
                                // category_delete is searched inside it next.
                                val swipePanelView = o_2.a<View>(id, view)
                                if (swipePanelView != null) {
                                    val categoryDeleteId = R.id.category_delete
                                    val deleteLayout = o_2.a(categoryDeleteId, swipePanelView) as LinearLayout?
                                    if (deleteLayout == null) {
                                        val resourceName = swipePanelView.resources.getResourceName(categoryDeleteId)
                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                    }
                                    // The panel root is cast to LinearLayout and passed twice to
                                    // LinearGroupBinding, together with the delete layout.
                                    val panelLayout = swipePanelView as LinearLayout
                                    val panelBinding = LinearGroupBinding(panelLayout, deleteLayout, panelLayout)
                                    id = R.id.fragment_related_category_selected_item_swipe_layout
                                    val swipe = o_2.a(id, view) as SwipeLayout?
                                    if (swipe != null) {
                                        id = R.id.fragment_related_category_selected_item_text_view_name
                                        val nameView = o_2.a(id, view) as TextView?
                                        if (nameView != null) {
                                            id = R.id.fragment_related_category_switch_category_settings
                                            val settingsSwitch = o_2.a(id, view) as SwitchCompat?
                                            if (settingsSwitch != null) {
                                                // This is reached only when all eleven lookups
                                                // succeed; widget fills both of the first two
                                                // constructor slots.
                                                return RelatedCategoryBinding(
                                                    widget, widget, settingsLayout, quantityEdit, itemLayout,
                                                    itemContainer, circleWidget, iconView, panelBinding, swipe,
                                                    nameView, settingsSwitch
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check except the delete button ends here, and id names the view that was
        // null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupListeners(binding: RelatedCategoryBinding) {
        cardWidget.setOnBackClickListener { handleBack() }
        // Cancel closes the editor UI first and then has the presenter drop the edit, the same
        // order as the editing branch of handleBack.
        cardWidget.setOnEditorCancelClickListener {
            finishEditing()
            presenter.cancelEditing()
        }
        // This wraps presenter.onSaveButtonClick as a function object, so the Done button and the
        // quantity keyboard action share one save path.
        val saveChanges = PresenterRefreshFunction(
            0, presenter, RelatedCategoryPresenter::class.java, "onSaveButtonClick", "onSaveButtonClick()V", 0
        )
        cardWidget.setOnEditorDoneClickListener { saveChanges() }
        quantityWidget.setFocusGainListener(DisableCardLambda(this))
        // The keyboard's action key saves.
        quantityWidget.setOnEditorActionListener { _, _ ->
            saveChanges()
        }
        // The minus button passes true and the plus button passes false to onQuantityChanged, and
        // the presenter decides what the flag means.
        quantityWidget.setOnMinusButtonClick {
            presenter.onQuantityChanged(true)
        }
        quantityWidget.setOnPlusButtonClick {
            presenter.onQuantityChanged(false)
        }
        // Both click handlers are given this fragment and not the presenter; the delete button is
        // the middle layout of the right swipe panel.
        selectedItemContainer.setOnClickListener(CategoryApplyClickListener(this))
        categoryDeleteButton.setOnClickListener(ModeClickListener(this, 0))
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: RelatedCategoryBinding) {
        // PullOut mode with a Right drag edge makes swipePanel slide in from the right as the row
        // is dragged.
        swipeLayout.showMode = SwipeLayout.ShowMode.PullOut
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, swipePanel)
    }

    fun showRandomProductsState() {
        // With swiping off, the delete panel behind the row can't be reached in this state.
        swipeLayout.isSwipeEnabled = false
        iconImageView.hide()
        // The plain icon is hidden, and the gradient circle is shown in its place with a gradient
        // background and a white star icon.
        applyVisibility(0, gradientCircle)
        gradientCircle.gradientView.setBackgroundResource(R.drawable.gradient_circle)
        gradientCircle.setIcon(R.drawable.vec_star_white)
        nameTextView.setText(StringsR.string.product_related_category_random_products_from_catalog)
    }

    fun hideProgress() {
        cardWidget.setProgressVisibility(false)
    }

    fun setCategorySettingsVisible(visible: Boolean) {
        categorySettingsLayout.setVisible(visible)
    }

    fun setSelectedItemVisible(visible: Boolean) {
        selectedItem.setVisible(visible)
    }

    fun finishEditing() {
        // requireActivity throws if the fragment is detached, unlike the null-checked
        // activity?.let two lines down; the keyboard is hidden for whichever view has focus.
        switchCategorySettings.isEnabled = true
        cardWidget.hideEditor()
        KeyboardUtils.hideKeyboard(requireActivity().currentFocus)
        activity?.let { z0_2.a(it) }
    }

    /**
     * setupLayout delegates to handleBack, so it either closes the editor or exits, just as the
     * back button does.
     */
    override fun setupLayout() = handleBack()

    /**
     * While editing, back closes the
     * editor and stays on screen; otherwise it leaves through the router.
     */
    override fun handleBack() {
        if (presenter.updating) {
            // presenter.fragment is this fragment once onStartLegacy has run. The safe call skips
            // finishEditing if it is still null.
            presenter.fragment?.finishEditing()
            presenter.cancelEditing()
        } else {
            // The router exits only when no edit is in progress.
            presenter.router.exit()
        }
    }

    companion object {
        private const val PRODUCT_ID_KEY = "product_id"
    }
}
