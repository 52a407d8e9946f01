/*
 * Shows a product's SEO title and description, lets the user edit them and shows a preview card.
 * The binding is built by hand, including the three text views of the nested preview card, and the
 * views are copied into fields. The fragment implements ProductSeoView, so SeoPresenter can push
 * the title, description, card text and progress into the UI and read input back through
 * getTitleInput and getDescriptionInput. Listeners send every user action to the presenter, which
 * is started in onStartLegacy and destroyed in onStopLegacy. newInstance stores the product id in
 * the arguments that productId reads.
 */
package com.ecwid.android.ui.product.seo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import bindings.ProductSeoBinding
import bindings.SeoCardBinding
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.OneLineEditView
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import io.sentry.hints.o_2
import keyboard.KeyboardUtils
import app.search.FeedbackEvent
import app.search.ButtonBinder.performFeedback as displayMessage
import resources.AppContext
import resources.R
import seo.ProductSeoView
import seo.ui.SeoPresenter
import strings.R as StringsR
import app.ui.window.UiMessages
import viewutils.setVisible

class ProductSeoFragment : BaseViewBindingFragmentTemplate<ProductSeoBinding>(), ProductSeoView {
    /**
     * These views are assigned only in bindViews, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardWidget: CardWidget
    lateinit var focusableView: View
    lateinit var titleView: OneLineView
    lateinit var titleEdit: OneLineEditView
    lateinit var descriptionView: OneLineView
    lateinit var descriptionEdit: OneLineEditView
    lateinit var cardTitleView: TextView
    lateinit var cardUrlView: TextView
    lateinit var cardDescriptionView: TextView

    /**
     * This reads the id that newInstance put in the arguments. It gives 0 when the key is missing
     * and throws IllegalStateException when there are no arguments.
     */
    override val productId: Long get() = requireArguments().getLong(PRODUCT_ID_KEY)

    @JvmField
    val presenter = SeoPresenter()

    override fun onStartLegacy() {
        // The presenter gets this fragment as its view on every start, and each start is paired
        // with one onDestroy in onStopLegacy.
        presenter.onCreate(this)
    }

    override fun showMessage(message: FeedbackEvent) {
        displayMessage(cardWidget, message)
    }

    override fun onStopLegacy() {
        presenter.onDestroy()
    }

    override fun bindViews(binding: ProductSeoBinding) {
        cardWidget = binding.cardWidget
        focusableView = binding.focusableView
        titleView = binding.titleView
        titleEdit = binding.titleEdit
        descriptionView = binding.descriptionView
        descriptionEdit = binding.descriptionEdit
        val seoCard = binding.seoCard
        cardTitleView = seoCard.cardTitleView
        cardUrlView = seoCard.cardUrlView
        cardDescriptionView = seoCard.cardDescriptionView
    }

    // Each required child is looked up in turn; a missing one fails with its resource name.
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ProductSeoBinding {
        // attachToRoot is false, and the root must be a CardWidget, or the cast on the next line
        // throws ClassCastException.
        val view = inflater.inflate(R.layout.fragment_product_seo, group, false)
        val widget = view as CardWidget
        // id always holds the id that was searched last, so the final throw names the first
        // top-level view that was missing.
        var id = R.id.fragment_product_seo_edit_description
        val descriptionEditView = o_2.a(id, view) as OneLineEditView?
        if (descriptionEditView != null) {
            id = R.id.fragment_product_seo_edit_title
            val titleEditView = o_2.a(id, view) as OneLineEditView?
            if (titleEditView != null) {
                id = R.id.fragment_product_seo_view_description
                val descriptionLineView = o_2.a(id, view) as OneLineView?
                if (descriptionLineView != null) {
                    id = R.id.fragment_product_seo_view_focusable
                    val focusView = o_2.a<View>(id, view)
                    if (focusView != null) {
                        id = R.id.fragment_product_seo_view_title
                        val titleLineView = o_2.a(id, view) as OneLineView?
                        if (titleLineView != null) {
                            // The preview card is a nested layout: its three text views are
                            // searched inside cardLayout with a separate cardId, and a miss there
                            // throws inside this branch with the cardId name.
                            id = R.id.view_product_seo_cardview
                            val cardLayout = o_2.a<View>(id, view)
                            if (cardLayout != null) {
                                var cardId = R.id.view_product_seo_card_text_view_meta_description
                                val metaDescriptionText = o_2.a(cardId, cardLayout) as TextView?
                                if (metaDescriptionText != null) {
                                    cardId = R.id.view_product_seo_card_text_view_title
                                    val titleText = o_2.a(cardId, cardLayout) as TextView?
                                    if (titleText != null) {
                                        cardId = R.id.view_product_seo_card_text_view_url
                                        val urlText = o_2.a(cardId, cardLayout) as TextView?
                                        if (urlText != null) {
                                            // This is reached only when all eight lookups succeed;
                                            // the card root must be a CardView.
                                            val cardView = cardLayout as CardView
                                            val cardBinding = SeoCardBinding(cardView, metaDescriptionText, titleText, urlText)
                                            return ProductSeoBinding(
                                                widget, widget, descriptionEditView, titleEditView,
                                                descriptionLineView, focusView, titleLineView, cardBinding
                                            )
                                        }
                                    }
                                }
                                val resourceName = cardLayout.resources.getResourceName(cardId)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            }
                        }
                    }
                }
            }
        }
        // Any failed top-level lookup ends here, and id names the view that was null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setCardUrl(url: String) {
        // A fixed U+25BC character is added to every URL; for example, "shop/item" is shown as
        // "shop/item▼".
        cardUrlView.text = url + "\u25bc"
    }

    override fun getDescriptionInput(): String {
        // A null value in the edit view becomes an empty string, so the presenter always gets a
        // non-null String.
        return descriptionEdit.value.orEmpty()
    }

    override fun setupListeners(binding: ProductSeoBinding) {
        cardWidget.setOnBackClickListener { presenter.onBackClick() }
        cardWidget.setOnEditorCancelClickListener { presenter.onCancel() }
        cardWidget.setOnEditorDoneClickListener { presenter.onSaveButtonClick() }
        titleView.setOnClickListener { presenter.onEditTitleClick() }
        descriptionView.setOnClickListener { presenter.onEditDescriptionClick() }
        titleEdit.setFocusGainListener { presenter.onTitleFocusGained() }
        descriptionEdit.setFocusGainListener { presenter.onDescriptionFocusGained() }
        titleEdit.onEditorActionListener = { _, _ -> presenter.onTitleEditorAction() }
        descriptionEdit.onEditorActionListener = { _, _ -> presenter.onDescriptionEditorAction() }
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: ProductSeoBinding) {
        // When editMode is true, the read-only views show and the edit views are hidden; when it
        // is false, the reverse holds. For example, isEditMode = false makes titleEdit and
        // descriptionEdit visible.
        val editMode = presenter.isEditMode
        titleView.setVisible(editMode)
        titleEdit.setVisible(!editMode)
        descriptionView.setVisible(editMode)
        descriptionEdit.setVisible(!editMode)
    }

    override fun getTitleInput(): String {
        return titleEdit.value.orEmpty()
    }

    override fun setTitle(title: String) {
        // The read-only view, the edit field and the preview card all get the title;
        // setDescription updates only the first two and leaves the card to setCardDescription.
        titleView.setTitleText(title, null)
        titleEdit.value = title
        setCardTitle(title)
    }

    override fun finishEditing() {
        cardWidget.hideEditor()
        KeyboardUtils.hideKeyboard(requireActivity().currentFocus)
        // Unlike RelatedCategoryFragment, this uses requireActivity, so it throws if called while
        // the fragment is detached.
        z0_2.a(requireActivity())
    }

    override fun setCardTitle(title: String) {
        cardTitleView.text = title
    }

    override fun resetCard() {
        cardWidget.showEditor()
    }

    override fun showNetworkError() {
        // The toast text is resolved from the application context and not from the fragment, so it
        // doesn't need an attached activity.
        UiMessages.showToast(AppContext.context.getString(StringsR.string.error_network_absent))
    }

    override fun setCardDescription(description: String) {
        cardDescriptionView.text = description
    }

    override fun setDescription(description: String) {
        descriptionView.setTitleText(description, null)
        descriptionEdit.value = description
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each time the view is created, the screen starts with the editor hidden and the keyboard
        // closed.
        finishEditing()
    }

    override fun showProgress() {
        cardWidget.setProgressVisibility(true)
    }

    override fun hideProgress() {
        cardWidget.setProgressVisibility(false)
    }

    override fun setupLayout() = handleBack()

    override fun handleBack() {
        // Presenter subscriptions are cleared before either branch, on every back press and on
        // every setupLayout call.
        presenter.subscriptions.clear()
        // Unlike RelatedCategoryFragment, this branch doesn't call finishEditing itself and leaves
        // the view cleanup to presenter.cancelEditing.
        if (presenter.isEditing) {
            presenter.cancelEditing()
        } else {
            presenter.router.exit()
        }
    }

    companion object {
        private const val PRODUCT_ID_KEY = "product_id"

        /** The SEO screen of the product [productId]. */
        fun newInstance(productId: Long) = ProductSeoFragment().apply {
            // This key is the one that productId reads back.
            arguments = Bundle().apply { putLong(PRODUCT_ID_KEY, productId) }
        }
    }

}
