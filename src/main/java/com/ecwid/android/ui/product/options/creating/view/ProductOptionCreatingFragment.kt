/*
 * Shows the screen for creating a product option and passes the user's pick on to
 * ProductOptionCreatingPresenter. createBinding inflates a CardWidget with three sections
 * (choices, selections and inputs). bindViews copies their rows into lateinit fields, and
 * setupListeners wires those rows. Some rows call the presenter directly and others go through
 * listener classes that are given the fragment. The show*State methods choose the visible section
 * and set optionsMode and the card title, while the hide*Section methods remove choice rows.
 * onStartLegacy attaches the fragment to the presenter and onStopLegacy clears the presenter's
 * view.
 */
package com.ecwid.android.ui.product.options.creating.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import bindings.ChoicesBinding
import bindings.InputsBinding
import bindings.ProductOptionCreatingBinding
import bindings.SelectionsBinding
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.upgrade.UpgradeDialogHelper
import com.ecwid.android.upgrade.UpgradeDialogInfo
import clicklisteners.ColorOptionClickListener
import clicklisteners.DefaultNameCheckboxClickListener
import clicklisteners.DefaultNameSelectClickListener
import clicklisteners.FileUploadOptionClickListener
import creatinglisteners.ProductOptionCreatingBackClickListener
import clicklisteners.TextOptionClickListener
import creatingpresenter.ProductOptionCreatingPresenter
import io.sentry.hints.o_2
import app.di10.AppResources
import resources.LayoutIds
import app.di10.ViewIds
import strings.StringResources
import app.views.ViewUtils
import com.ecwid.android.ui.product.options.creating.view.ProductOptionCreatingView.OptionsMode

class ProductOptionCreatingFragment :
    BaseViewBindingFragmentTemplate<ProductOptionCreatingBinding>(),
    ProductOptionCreatingView {

    @JvmField
    val presenter = ProductOptionCreatingPresenter()

    /**
     * Set in bindViews; its title is replaced by each show*State call and its back button is wired
     * in setupListeners.
     */
    lateinit var cardWidget: CardWidget

    /**
     * Roots of the three sections; showInputsState, showCustomOptionsState and showAllOptionsState
     * change which of them are hidden.
     */
    lateinit var choicesLayout: LinearLayout
    lateinit var selectionsLayout: LinearLayout
    lateinit var inputsLayout: LinearLayout

    /**
     * Rows of the choices section. hideColorSection, hideSizeSection and hideStyleSection hide the
     * first three, and isFormValid reads those three; customLayout is never hidden or checked
     * here.
     */
    lateinit var colorLayout: LinearLayout
    lateinit var sizeLayout: LinearLayout
    lateinit var styleLayout: LinearLayout
    lateinit var customLayout: LinearLayout

    /**
     * Rows of the selections section, each wired in setupListeners to its own listener class that
     * receives this fragment.
     */
    lateinit var singleSelectionLayout: LinearLayout
    lateinit var multipleSelectionLayout: LinearLayout

    /**
     * Rows of the inputs section: the date row calls presenter.onCreateDateTimeClicked, while the
     * text and file rows use listener classes.
     */
    lateinit var dateInputLayout: LinearLayout
    lateinit var textInputLayout: LinearLayout
    lateinit var fileInputLayout: LinearLayout

    override fun onStartLegacy() {
        // Registers this fragment with the same presenter on every start, so a restarted fragment
        // is attached again.
        presenter.onAttach(this)
    }

    override fun onStopLegacy() {
        // Sets only the presenter's view reference to null, so the presenter holds no reference to
        // the stopped fragment until onStartLegacy sets it again.
        presenter.view = null
    }

    /**
     * Copies the binding's nested rows into the lateinit fields; setupListeners and every show and
     * hide method read those fields, so calling any of them before this throws
     * UninitializedPropertyAccessException.
     */
    override fun bindViews(binding: ProductOptionCreatingBinding) {
        cardWidget = binding.cardWidget

        choicesLayout = binding.choices.rootLayout

        colorLayout = binding.choices.layoutOptionCreationSelectionChoicesLayoutColor
        customLayout = binding.choices.layoutOptionCreationSelectionChoicesLayoutCustom

        sizeLayout = binding.choices.layoutOptionCreationSelectionChoicesLayoutSize
        styleLayout = binding.choices.layoutOptionCreationSelectionChoicesLayoutStyle

        selectionsLayout = binding.selections.rootLayout

        singleSelectionLayout = binding.selections.layoutOptionCreationNewSelectionOptionLayoutSingle
        multipleSelectionLayout = binding.selections.layoutOptionCreationNewSelectionOptionLayoutMultiple

        inputsLayout = binding.inputs.rootLayout

        dateInputLayout = binding.inputs.layoutOptionCreationNewInputOptionDate
        fileInputLayout = binding.inputs.layoutOptionCreationNewInputOptionFile
        textInputLayout = binding.inputs.layoutOptionCreationNewInputOptionText
    }

    // Inflates the card and binds its three nested sections; a missing view fails with its resource name.
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ProductOptionCreatingBinding {
        // With attachToRoot false the group only supplies layout parameters and the view comes
        // back unattached; the cast below throws ClassCastException if the layout root is not a
        // CardWidget.
        val view = inflater.inflate(LayoutIds.fragment_option_creation, group, false)
        val widget = view as CardWidget
        // id holds the last section ID looked up, so whichever throw is reached names the section
        // that was missing.
        var id = ViewIds.fragment_option_creation_view_inputs
        val inputsView = o_2.a<android.view.View>(id, view)
        if (inputsView != null) {
            val inputsRoot = inputsView as LinearLayout
            // inputId is reassigned before each row lookup; if the file row is missing, inputId
            // still holds layout_option_creation_new_input_option_file and the throw after this
            // block reports that name.
            var inputId = ViewIds.layout_option_creation_new_input_option_date
            val dateLayout = o_2.a(inputId, inputsView) as LinearLayout?
            if (dateLayout != null) {
                inputId = ViewIds.layout_option_creation_new_input_option_file
                val fileLayout = o_2.a(inputId, inputsView) as LinearLayout?
                if (fileLayout != null) {
                    inputId = ViewIds.layout_option_creation_new_input_option_text
                    val textLayout = o_2.a(inputId, inputsView) as LinearLayout?
                    if (textLayout != null) {
                        // The section root fills two constructor slots; bindViews later reads it
                        // back as rootLayout.
                        val inputs = InputsBinding(inputsRoot, inputsRoot, dateLayout, fileLayout, textLayout)
                        id = ViewIds.fragment_option_creation_view_new_selection
                        val selectionsView = o_2.a<android.view.View>(id, view)
                        if (selectionsView != null) {
                            val selectionsRoot = selectionsView as LinearLayout
                            var selectionId = ViewIds.layout_option_creation_new_selection_option_layout_multiple
                            // Rows are found multiple first, then single, and passed to
                            // SelectionsBinding in that order; every row is a LinearLayout, so
                            // swapped positional arguments would still compile and bind the wrong
                            // rows.
                            val multipleLayout = o_2.a(selectionId, selectionsView) as LinearLayout?
                            if (multipleLayout != null) {
                                selectionId = ViewIds.layout_option_creation_new_selection_option_layout_single
                                val singleLayout = o_2.a(selectionId, selectionsView) as LinearLayout?
                                if (singleLayout != null) {
                                    val selections = SelectionsBinding(selectionsRoot, selectionsRoot, multipleLayout, singleLayout)
                                    id = ViewIds.fragment_option_creation_view_selections
                                    // The choices section is looked up only after inputs and
                                    // selections are complete, so a missing input row is reported
                                    // even if choices is missing too.
                                    val choicesView = o_2.a<android.view.View>(id, view)
                                    if (choicesView != null) {
                                        val choicesRoot = choicesView as LinearLayout
                                        var choiceId = ViewIds.layout_option_creation_selection_choices_layout_color
                                        val colorChoice = o_2.a(choiceId, choicesView) as LinearLayout?
                                        if (colorChoice != null) {
                                            choiceId = ViewIds.layout_option_creation_selection_choices_layout_custom
                                            val customChoice = o_2.a(choiceId, choicesView) as LinearLayout?
                                            if (customChoice != null) {
                                                choiceId = ViewIds.layout_option_creation_selection_choices_layout_size
                                                val sizeChoice = o_2.a(choiceId, choicesView) as LinearLayout?
                                                if (sizeChoice != null) {
                                                    choiceId = ViewIds.layout_option_creation_selection_choices_layout_style
                                                    val styleChoice = o_2.a(choiceId, choicesView) as LinearLayout?
                                                    if (styleChoice != null) {
                                                        // Color, custom, size, style follow the
                                                        // constructor's positional order; all are
                                                        // LinearLayout, so the compiler cannot catch a swap.
                                                        val choices = ChoicesBinding(
                                                            choicesRoot, choicesRoot, colorChoice, customChoice,
                                                            sizeChoice, styleChoice
                                                        )
                                                        // The only successful return; any failed null check
                                                        // falls out of its nested if to one of the throws
                                                        // below.
                                                        return ProductOptionCreatingBinding(widget, widget, inputs, selections, choices)
                                                    }
                                                }
                                            }
                                        }
                                        // Reached when a choice row is missing; choiceId names the
                                        // first absent row, e.g. custom when color was found but
                                        // custom was not.
                                        val resourceName = choicesView.resources.getResourceName(choiceId)
                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                    }
                                    // The choices section itself is absent; id was last set to
                                    // fragment_option_creation_view_selections.
                                    val resourceName = view.resources.getResourceName(id)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                }
                            }
                            // A missing single or multiple selection row, named by selectionId.
                            val resourceName = selectionsView.resources.getResourceName(selectionId)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                        // The selections section is absent; id now holds
                        // fragment_option_creation_view_new_selection.
                        val resourceName = view.resources.getResourceName(id)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                }
            }
            // A missing date, file or text input row, named by inputId.
            val resourceName = inputsView.resources.getResourceName(inputId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The inputs section itself is absent; id still has its first value,
        // fragment_option_creation_view_inputs.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupLayout() {
        // Layout setup only starts the presenter; no section visibility is set here, so the
        // layout's own visibility holds until a show*State method runs.
        presenter.start()
    }

    /**
     * Reads the lateinit rows, not the binding argument. Size, style, custom and date call the
     * presenter directly; color, both selection rows, text and file use listener classes built
     * with this fragment, the text and file ones also with 0.
     */
    override fun setupListeners(binding: ProductOptionCreatingBinding) {
        cardWidget.setOnBackClickListener(ProductOptionCreatingBackClickListener(this))

        colorLayout.setOnClickListener(ColorOptionClickListener(this))
        sizeLayout.setOnClickListener { presenter.onSizeCreateClicked() }
        styleLayout.setOnClickListener { presenter.onStyleCreateClicked() }
        customLayout.setOnClickListener { presenter.onCreateCustomOptionClicked() }

        singleSelectionLayout.setOnClickListener(DefaultNameSelectClickListener(this))
        multipleSelectionLayout.setOnClickListener(DefaultNameCheckboxClickListener(this))

        dateInputLayout.setOnClickListener { presenter.onCreateDateTimeClicked() }
        textInputLayout.setOnClickListener(TextOptionClickListener(this, 0))
        fileInputLayout.setOnClickListener(FileUploadOptionClickListener(this, 0))
    }

    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments; getLong
     * returns 0 for a missing key.
     */
    override val productId: Long
        get() = requireArguments().getLong(ARG_PRODUCT_ID)

    /**
     * A null type, which newInstance accepts, is read back as the empty string: newInstance(5,
     * null) gives productId 5 and optionType "".
     */
    override val optionType: String
        get() = requireArguments().getString(ARG_OPTION_TYPE) ?: ""

    /**
     * A val in the interface but a var here so the show*State methods can set it; starts as
     * ALL_OPTIONS.
     */
    override var optionsMode = OptionsMode.ALL_OPTIONS

    /** Back from the card or the system: goes back one screen without creating an option. */
    fun onCloseRequested() = setupLayout()

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached to an activity
     * when this is called.
     */
    override fun openUpgradeDialog() {
        UpgradeDialogHelper.showUpgradeDialog(
            requireActivity(),
            UpgradeDialogInfo.EGoods("product_option_file"),
        )
    }

    /**
     * Leaves only the inputs section: selections and choices are hidden, and optionsMode returns
     * to ALL_OPTIONS as in showAllOptionsState.
     */
    override fun showInputsState() {
        optionsMode = OptionsMode.ALL_OPTIONS
        cardWidget.setTitle(AppResources.context.getString(StringResources.product_options_create_option_details_title_customer_input))
        ViewUtils.hide(selectionsLayout)
        ViewUtils.hide(choicesLayout)
        ViewUtils.setVisibility(0, inputsLayout)
    }

    /**
     * Hides choices and shows selections but never touches inputsLayout, so inputs keep whatever
     * visibility the previous state gave them, hidden after showAllOptionsState.
     */
    override fun showCustomOptionsState() {
        optionsMode = OptionsMode.CUSTOM_OPTIONS
        cardWidget.setTitle(AppResources.context.getString(StringResources.product_options_create_option_customer_selection_new_option_title))
        ViewUtils.hide(choicesLayout)
        ViewUtils.setVisibility(0, selectionsLayout)
    }

    /**
     * The reverse of showInputsState: choices shown, inputs and selections hidden.
     */
    override fun showAllOptionsState() {
        optionsMode = OptionsMode.ALL_OPTIONS
        cardWidget.setTitle(AppResources.context.getString(StringResources.product_options_create_option_customer_selection_title))
        ViewUtils.hide(selectionsLayout)
        ViewUtils.setVisibility(0, choicesLayout)
        ViewUtils.hide(inputsLayout)
    }

    /**
     * These hide*Section methods only hide; nothing in this class shows a choice row again.
     */
    override fun hideStyleSection() {
        ViewUtils.hide(styleLayout)
    }

    override fun hideColorSection() {
        ViewUtils.hide(colorLayout)
    }

    override fun hideSizeSection() {
        ViewUtils.hide(sizeLayout)
    }

    /**
     * True only when the color, style and size rows are all gone; after hideColorSection and
     * hideStyleSection alone the size row remains, so this returns false. The custom row is never
     * checked.
     */
    override fun isFormValid(): Boolean {
        return ViewUtils.isGone(colorLayout) && ViewUtils.isGone(styleLayout) && ViewUtils.isGone(sizeLayout)
    }

    companion object {
        /**
         * Keys written by newInstance and read by the productId and optionType getters.
         */
        private const val ARG_OPTION_TYPE = "option_type"
        private const val ARG_PRODUCT_ID = "product_id"

        /** The screen that creates an option of [optionType] for the product [productId]. */
        fun newInstance(productId: Long, optionType: String?) = ProductOptionCreatingFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_PRODUCT_ID, productId)
                putString(ARG_OPTION_TYPE, optionType)
            }
        }
    }
}
