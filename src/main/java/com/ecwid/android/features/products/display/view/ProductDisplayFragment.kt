/*
 * Shows one product's name, subtitle, ribbon text and color, and SKU on a card, and lets the user
 * edit them. A view model is built for the product id and sends states to render and commands to
 * handleCommand. Render draws each state and keeps it in currentState, which back, cancel and the
 * custom color picker read later. Focusing any field opens the card's editor mode, and its cancel
 * or done buttons either discard the edits or submit them from a coroutine in the view model's
 * scope. In a multilingual store the texts appear in read-only views in place of edit fields.
 */
package com.ecwid.android.features.products.display.view

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import arguments.LongArgument
import binding.ProductDisplayBinding
import com.ecwid.android.features.products.common.ribbon.Ribbon
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.OneLineEditView
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import com.ecwid.android.mvvm.BaseMvvmFragment
import com.ecwid.android.uikit.widgets.layouts.ListItemWidget
import com.google.android.material.button.MaterialButton
import app.auth3.ActivityLauncher as CustomerRepository
import keyboard.hideKeyboard
import io.sentry.hints.o_2
import keyboard.KeyboardUtils
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.feedback.ClearDeliveryReducer
import app.feedback.EnableOtherFlagReducer
import productdisplay.ProductDisplayCommand
import app.feedback.ProductDisplayState
import app.feedback.ResetStateReducer
import app.feedback.RibbonRefresh
import app.feedback.RibbonViewModel
import products.R
import app.ribbon.RibbonColorActionType as ProductSharedViewModel
import app.productdisplay.ObserveLifecycleFlow
import app.productdisplay.ProductDisplayPublishClickListener
import app.productdisplay.ArticleRibbonClickListener
import app.productdisplay.ArticleSkuClickListener
import app.productdisplay.ArticleSubtitleClickListener
import app.productdisplay.MultilingualProductNameClickListener
import app.productdisplay.ProductReference
import app.productdisplay.QueryReference
import app.productdisplay.TextReference
import app.productdisplay.InputReference
import app.feedback.CheckAndSubmitItem
import app.feedback.RunBlockCoroutine
import app.core2.CustomTabsOpener
import tabs.TabIntent
import navigation.Navigator
import strings.StringResources as StringResourcesHolder
import app.search.AlertDialogFactory
import app.search.performHaptic
import app.billing.ui.UpgradeFlowStep
import views.setVisibleElseGone

/**
 * The type arguments are, in order, the state, the command, the view model and the binding, so
 * render gets ProductDisplayState and handleCommand gets ProductDisplayCommand.
 */
class ProductDisplayFragment :
    BaseMvvmFragment<ProductDisplayState, ProductDisplayCommand, RibbonViewModel, ProductDisplayBinding>() {

    /**
     * Koin's inject() returns a Lazy, so the instance is resolved only when value is first read.
     */
    @JvmField
    internal val productsService: Lazy<CustomerRepository> = inject()

    /**
     * Used only by the UpgradeFlow command to show the billing prompt over the hosting activity.
     */
    private val ribbonNavigator : UpgradeFlowStep by inject()

    private val argumentProductId: Long by LongArgument("product_id", 0L)

    /**
     * Koin builds the view model with argumentProductId as its only parameter, so the id is read
     * once, when the view model is first created.
     */
    override val viewModel: RibbonViewModel by viewModel { parametersOf(argumentProductId) }

    /**
     * The provider is scoped to the activity, so other screens in the same activity get this same
     * instance. requireActivity throws if the fragment is not attached when this is first read,
     * which happens in setupListeners.
     */
    private val sharedViewModel: ProductSharedViewModel by lazy {
        ViewModelProvider(requireActivity())[ProductSharedViewModel::class.java]
    }

    private val keyboardUtils = KeyboardUtils

    /**
     * Each text has an edit and a read-only twin; render makes exactly one of each pair visible,
     * depending on isMultilingualStore.
     */
    private lateinit var ribbonNameEdit: OneLineEditView
    private lateinit var ribbonNameView: OneLineView

    /**
     * Ribbon pickers
     */
    internal lateinit var ribbonColorOnePicker: RibbonColorPickerView
    /**
     * The first five pickers stand for fixed colors (orange, red, blue, teal, purple) in both
     * setupListeners and render, so changing one mapping means changing both.
     */
    internal lateinit var ribbonColorTwoPicker: RibbonColorPickerView
    internal lateinit var ribbonColorThreePicker: RibbonColorPickerView
    internal lateinit var ribbonColorFourPicker: RibbonColorPickerView
    internal lateinit var ribbonColorFivePicker: RibbonColorPickerView
    /**
     * Unlike the others, this picker has no fixed color: it shows and re-selects whatever ribbon
     * the current state holds.
     */
    private lateinit var ribbonColorCustomPicker: RibbonColorPickerView

    private lateinit var skuSection: SectionWithLinearContentView
    private lateinit var skuEdit: OneLineEditView

    /**
     * The three learn-more items each open their own article through a listener built with this
     * fragment.
     */
    private lateinit var learnMoreSubtitleItem: ListItemWidget
    private lateinit var learnMoreRibbonItem: ListItemWidget
    private lateinit var learnMoreSkuItem: ListItemWidget

    /**
     * See [render]
     */
    internal var currentState : ProductDisplayState? = null

    /**
     * Hosts the back button, the editor cancel and done buttons, the toolbar menu and the progress
     * bar. These lateinit views must be set by initViews before setupListeners, setupContent or
     * render touch them, or Kotlin throws UninitializedPropertyAccessException.
     */
    internal lateinit var cardWidget: CardWidget

    /**
     * Tapping empty content hides the keyboard, and setupContent turns on CHANGING animations here
     * so sections that show or hide resize smoothly.
     */
    private lateinit var contentLayout: LinearLayout

    private lateinit var productNameSection: SectionWithLinearContentView
    private lateinit var productNameEdit: OneLineEditView
    private lateinit var productNameView: OneLineView

    private lateinit var productSubtitleEdit: OneLineEditView
    private lateinit var productSubtitleView: OneLineView

    /**
     * Visible only while the subtitle or the ribbon is still missing; see the add-button logic in
     * render.
     */
    private lateinit var addButtonsSection: SectionWithLinearContentView
    private lateinit var addSubtitleButton: MaterialButton
    private lateinit var addRibbonButton: MaterialButton

    private lateinit var ribbonsSection: SectionWithLinearContentView

    /**
     * With unsaved edits, back goes through the cancel flow, which may show a discard dialog, and
     * the screen is not left. A null currentState, before the first render, counts as no edits, so
     * the screen is left.
     */
    override fun onBackPressed() {
        if (currentState?.hasEditedFields == true) {
            onEditorCancelClick()
        } else {
            hideKeyboard()
            Navigator.back()
        }
    }

    override fun setupLayout() = onBackPressed()

    /**
     * Copies the binding's views into the fields above. The binding itself comes from
     * createBinding.
     */
    override fun initViews(viewBinding : ProductDisplayBinding) {
        cardWidget = viewBinding.fragmentProductDisplayCard
        contentLayout = viewBinding.fragmentProductDisplayContent
        productNameSection = viewBinding.fragmentProductDisplaySectionProductNameAndSubtitle
        productNameEdit = viewBinding.fragmentProductDisplayEditTextProductName
        productNameView = viewBinding.fragmentProductDisplayViewTextProductName
        productSubtitleEdit = viewBinding.fragmentProductDisplayEditTextProductSubtitle
        productSubtitleView = viewBinding.fragmentProductDisplayViewTextProductSubtitle
        addButtonsSection = viewBinding.fragmentProductDisplaySectionAddButtons
        addSubtitleButton = viewBinding.fragmentProductDisplayButtonAddSubtitle
        addRibbonButton = viewBinding.fragmentProductDisplayButtonAddRibbon
        ribbonsSection = viewBinding.fragmentProductDisplaySectionRibbons
        ribbonNameEdit = viewBinding.fragmentProductDisplayEditTextRibbonName
        ribbonNameView = viewBinding.fragmentProductDisplayViewTextRibbonName

        ribbonColorOnePicker = viewBinding.fragmentProductDisplayRibbonColorOne
        ribbonColorTwoPicker = viewBinding.fragmentProductDisplayRibbonColorTwo
        ribbonColorThreePicker = viewBinding.fragmentProductDisplayRibbonColorThree
        ribbonColorFourPicker = viewBinding.fragmentProductDisplayRibbonColorFour
        ribbonColorFivePicker = viewBinding.fragmentProductDisplayRibbonColorFive
        ribbonColorCustomPicker = viewBinding.fragmentProductDisplayRibbonColorCustom

        skuSection = viewBinding.fragmentProductDisplaySectionSku
        skuEdit = viewBinding.fragmentProductDisplayEditTextSku

        learnMoreSubtitleItem = viewBinding.fragmentProductDisplaySectionLearnMoreArticleSubtitle
        learnMoreRibbonItem = viewBinding.fragmentProductDisplaySectionLearnMoreArticleRibbon
        learnMoreSkuItem = viewBinding.fragmentProductDisplaySectionLearnMoreArticleSku
    }

    /**
     * Each required view is tried in a fixed order, and id is moved to each view before its call.
     * A null from any call ends the run block early and falls through to the throw. For example, a
     * null for the content layout leaves id at fragment_product_display_content, so the message
     * ends with that view's resource name. The root is cast straight to CardWidget, which throws
     * ClassCastException if the layout root is another type.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProductDisplayBinding {
        val view = inflater.inflate(R.layout.fragment_product_display, container, false)
        // id always holds the view being looked up, so a missing one is reported by its own id
        var id = R.id.fragment_product_display_button_add_ribbon
        run {
            val buttonAddRibbon: MaterialButton = o_2.a(id, view) ?: return@run
            id = R.id.fragment_product_display_button_add_subtitle
            val buttonAddSubtitle: MaterialButton = o_2.a(id, view) ?: return@run
            val card = view as CardWidget
            id = R.id.fragment_product_display_content
            val content: LinearLayout = o_2.a(id, view) ?: return@run
            id = R.id.fragment_product_display_edit_text_product_name
            val editTextProductName: OneLineEditView = o_2.a(id, view) ?: return@run
            id = R.id.fragment_product_display_edit_text_product_subtitle
            val editTextProductSubtitle: OneLineEditView = o_2.a(id, view) ?: return@run
            id = R.id.fragment_product_display_edit_text_ribbon_name
            val editTextRibbonName: OneLineEditView = o_2.a(id, view) ?: return@run
            id = R.id.fragment_product_display_edit_text_sku
            val editTextSku: OneLineEditView = o_2.a(id, view) ?: return@run
            id = R.id.fragment_product_display_ribbon_color_custom
            val ribbonColorCustom: RibbonColorPickerView = o_2.a(id, view) ?: return@run
            id = R.id.fragment_product_display_ribbon_color_five
            val ribbonColorFive: RibbonColorPickerView = o_2.a(id, view) ?: return@run
            id = R.id.fragment_product_display_ribbon_color_four
            val ribbonColorFour: RibbonColorPickerView = o_2.a(id, view) ?: return@run
            id = R.id.fragment_product_display_ribbon_color_one
            val ribbonColorOne: RibbonColorPickerView = o_2.a(id, view) ?: return@run
            id = R.id.fragment_product_display_ribbon_color_three
            val ribbonColorThree: RibbonColorPickerView = o_2.a(id, view) ?: return@run
            id = R.id.fragment_product_display_ribbon_color_two
            val ribbonColorTwo: RibbonColorPickerView = o_2.a(id, view) ?: return@run
            id = R.id.fragment_product_display_section_add_buttons
            val sectionAddButtons: SectionWithLinearContentView = o_2.a(id, view) ?: return@run
            id = R.id.fragment_product_display_section_learn_more
            val sectionLearnMore: SectionWithLinearContentView = o_2.a(id, view) ?: return@run
            id = R.id.fragment_product_display_section_learn_more_article_ribbon
            val articleRibbon: ListItemWidget = o_2.a(id, view) ?: return@run
            id = R.id.fragment_product_display_section_learn_more_article_sku
            val articleSku: ListItemWidget = o_2.a(id, view) ?: return@run
            id = R.id.fragment_product_display_section_learn_more_article_subtitle
            val articleSubtitle: ListItemWidget = o_2.a(id, view) ?: return@run
            id = R.id.fragment_product_display_section_product_name_and_subtitle
            val sectionProductNameAndSubtitle: SectionWithLinearContentView = o_2.a(id, view) ?: return@run
            id = R.id.fragment_product_display_section_ribbons
            val sectionRibbons: SectionWithLinearContentView = o_2.a(id, view) ?: return@run
            id = R.id.fragment_product_display_section_sku
            val sectionSku: SectionWithLinearContentView = o_2.a(id, view) ?: return@run
            id = R.id.fragment_product_display_view_text_product_name
            val viewTextProductName: OneLineView = o_2.a(id, view) ?: return@run
            id = R.id.fragment_product_display_view_text_product_subtitle
            val viewTextProductSubtitle: OneLineView = o_2.a(id, view) ?: return@run
            id = R.id.fragment_product_display_view_text_ribbon_name
            val viewTextRibbonName: OneLineView = o_2.a(id, view) ?: return@run
            // run is inline, so this return leaves createBinding itself; the throw below is
            // reached only when a lookup ends the block early.
            return ProductDisplayBinding(
                card, buttonAddRibbon, buttonAddSubtitle, card, content,
                editTextProductName, editTextProductSubtitle, editTextRibbonName, editTextSku,
                ribbonColorCustom, ribbonColorFive, ribbonColorFour, ribbonColorOne,
                ribbonColorThree, ribbonColorTwo, sectionAddButtons, sectionLearnMore,
                articleRibbon, articleSku, articleSubtitle, sectionProductNameAndSubtitle,
                sectionRibbons, sectionSku, viewTextProductName, viewTextProductSubtitle,
                viewTextRibbonName
            )
        }
        // getResourceName gives the package:type/entry form of the id, which is easier to read in
        // a crash report than the number.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Wires every widget to the view model or to this fragment's handlers. It must run after
     * initViews because it reads the lateinit fields.
     */
    override fun setupListeners(viewBinding : ProductDisplayBinding) {
        cardWidget.setOnBackClickListener {
            onBackPressed()
        }
        cardWidget.setOnEditorCancelClickListener(::onEditorCancelClick)
        cardWidget.setOnEditorDoneClickListener(::onEditorDoneClick)

        cardWidget.setNavigationToolbarMenuItemClickListener {
            // The product's page opens in a browser tab; without a page address or an activity nothing opens.
            val url = viewModel.state.product.url ?: return@setNavigationToolbarMenuItemClickListener
            activity?.let { CustomTabsOpener().openUrl(it, TabIntent.Builder().build(), url) }
        }

        contentLayout.setOnClickListener {
            hideKeyboard()
        }

        // The texts come from the state; a field that a multilingual store hides (and leaves empty) would
        // otherwise bring its empty text back when the screen returns, as if the user had cleared it.
        listOf(productNameEdit, productSubtitleEdit, ribbonNameEdit).forEach { it.isSaveEnabled = false }
        // Each edit field passes its text changes to the view model through its own listener
        // object, so typing updates the state that render then draws.
        productSubtitleEdit.onTextChangedListener = QueryReference(viewModel)
        productNameEdit.onTextChangedListener = ProductReference(viewModel, 0)
        skuEdit.onTextChangedListener = TextReference(viewModel)
        ribbonNameEdit.onTextChangedListener = InputReference(viewModel)

        // The keyboard action key in any field only hides the keyboard; it neither submits nor
        // moves focus. Submitting happens only through the editor's done button.
        productSubtitleEdit.onEditorActionListener = ::onEditorActionPerformed
        productNameEdit.onEditorActionListener = ::onEditorActionPerformed
        skuEdit.onEditorActionListener = ::onEditorActionPerformed
        ribbonNameEdit.onEditorActionListener = ::onEditorActionPerformed

        // Gaining focus in any field puts the card into editor mode, which shows the cancel and
        // done buttons.
        productSubtitleEdit.onFocusGain = ::onEditTextFocused
        productNameEdit.onFocusGain = ::onEditTextFocused
        skuEdit.onFocusGain = ::onEditTextFocused
        ribbonNameEdit.onFocusGain = ::onEditTextFocused

        productNameView.setOnClickListener(MultilingualProductNameClickListener(this))
        // In read-only mode, tapping the subtitle or ribbon text does not edit it in place; the
        // view model decides what opens.
        productSubtitleView.setOnClickListener { viewModel.launchSubtitleEditor() }
        ribbonNameView.setOnClickListener { viewModel.onRibbonTapped() }

        // The state is updated first, then focus is requested through a command, which
        // handleCommand turns into focus, keyboard and editor mode on the subtitle field.
        addSubtitleButton.setOnClickListener {
            viewModel.updateState(EnableOtherFlagReducer)
            viewModel.postCommand(ProductDisplayCommand.FocusProductSubtitle)
        }

        // The add button, the section's title action and a tap on the ribbon text all lead to the
        // same onRibbonTapped call.
        addRibbonButton.setOnClickListener {
            viewModel.onRibbonTapped()
        }

        ribbonsSection.setOnTitleActionClick {
            viewModel.onRibbonTapped()
        }

        ribbonColorOnePicker.setOnClickListener {
            onRibbonColorSelected(Ribbon.OrangeRibbon.ORANGE)
        }

        ribbonColorTwoPicker.setOnClickListener {
            onRibbonColorSelected(Ribbon.RedRibbon.RED)
        }

        ribbonColorThreePicker.setOnClickListener {
            onRibbonColorSelected(Ribbon.BlueRibbon.BLUE)
        }

        ribbonColorFourPicker.setOnClickListener {
            onRibbonColorSelected(Ribbon.TealRibbon.TEAL)
        }

        ribbonColorFivePicker.setOnClickListener {
            onRibbonColorSelected(Ribbon.PurpleRibbon.PURPLE)
        }

        // Re-selects the state's own ribbon. Before the first render currentState is null, so the
        // tap does nothing.
        ribbonColorCustomPicker.setOnClickListener {
            currentState?.let { onRibbonColorSelected(it.ribbon) }
        }

        learnMoreSubtitleItem.setOnClickListener(ArticleSubtitleClickListener(this))

        learnMoreRibbonItem.setOnClickListener(ArticleRibbonClickListener(this))

        learnMoreSkuItem.setOnClickListener(ArticleSkuClickListener(this))

        // Values are copied to locals before the coroutine starts. The viewLifecycleOwner's
        // lifecycleScope is cancelled when the view is destroyed, so the observation ends with the
        // view.
        val sharedViewModel = sharedViewModel
        val viewLifecycleOwner = viewLifecycleOwner
        viewLifecycleOwner.lifecycleScope.launch {
            ObserveLifecycleFlow(viewLifecycleOwner, sharedViewModel, this@ProductDisplayFragment).observe()
        }
    }

    /**
     * Installs the toolbar menu with its preview item, whose click opens the product's page as set
     * up in setupListeners.
     */
    override fun setupContent(savedInstanceState: Bundle?, viewBinding : ProductDisplayBinding) {
        cardWidget.setupNavigationMenu(
            R.menu.menu_product_display,
            R.id.menu_product_display_preview
        )

        // layoutTransition is null unless the layout animates its changes, hence the safe call.
        val layoutTransition = contentLayout.layoutTransition
        layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
    }

    /**
     * The two focus commands do the same three steps render uses for error fields: request focus,
     * show the keyboard, open editor mode.
     */
    override fun handleCommand(command: ProductDisplayCommand) {
        when (command) {
            ProductDisplayCommand.FocusProductSubtitle -> {
                productSubtitleEdit.requestFocus()
                keyboardUtils.showKeyboard(productSubtitleEdit)
                onEditTextFocused()
            }

            ProductDisplayCommand.FocusRibbonName -> {
                ribbonNameEdit.requestFocus()
                keyboardUtils.showKeyboard(ribbonNameEdit)
                onEditTextFocused()
            }

            ProductDisplayCommand.UpgradeFlow -> {
                hideKeyboard()
                ribbonNavigator.showBillingPrompt(requireActivity())
            }

            // Reuses the publish click listener as if the card had been clicked, after the
            // keyboard is hidden.
            ProductDisplayCommand.OpenRibbonsList -> {
                hideKeyboard()
                ProductDisplayPublishClickListener(this).onClick(cardWidget)
            }

            is ProductDisplayCommand.PerformFeedback -> {
                // Haptic feedback is played on the card with the kind the command carries.
                cardWidget.performHaptic(command.feedback)
            }
        }
    }

    /**
     * Draws the whole screen from one state on every call, so each widget's visibility and text
     * follow from the state alone. The state is stored only at the end, so handlers run during
     * this call still see the previous state.
     */
    override fun render(viewState: ProductDisplayState) {
        val isSubtitle = viewState.subtitleVisible

        productNameSection.setTitle(
            if (isSubtitle) StringResourcesHolder.product_display_name_subtitle_section_title
            else StringResourcesHolder.product_name
        )

        // A multilingual store edits the texts in the multilingual editor, so here they are only shown.
        val isNameReadOnly = viewState.isMultilingualStore
        val name = viewState.displayName

        // In read-only mode only the view gets the new text and the edit field keeps its old
        // value, and the reverse is true otherwise. A null name becomes an empty string in the
        // edit field.
        if (isNameReadOnly) {
            productNameView.setTitleText(name, null)
        } else {
            productNameEdit.value = name.orEmpty()
        }

        productNameEdit.setVisibleElseGone(!isNameReadOnly)
        productNameView.setVisibleElseGone(isNameReadOnly)

        // >> Render subtitle
        val subtitle = viewState.displaySubtitle
        if (isNameReadOnly) {
            productSubtitleView.setTitleText(subtitle, null)
        } else {
            productSubtitleEdit.value = subtitle.orEmpty()
        }

        // Example: subtitleVisible true and isMultilingualStore false shows the subtitle edit
        // field and hides the view; with subtitleVisible false both are hidden in either mode.
        productSubtitleEdit.setVisibleElseGone(isSubtitle && !isNameReadOnly)
        productSubtitleView.setVisibleElseGone(isSubtitle && isNameReadOnly)

        val nameInfoText = if (isSubtitle) StringResourcesHolder.product_display_name_subtitle_section_description
        else StringResourcesHolder.product_name_naming_info

        // An empty-name error takes the helper's place; the helper text depends on whether the
        // subtitle is shown.
        if (viewState.showEmptyProductNameError) {
            productNameSection.setErrorText(StringResourcesHolder.error_product_name_is_empty)
        } else {
            productNameSection.setHelperText(nameInfoText)
        }

        val isRibbon = viewState.ribbonVisible
        // Example: subtitle shown and ribbon hidden keeps the section with only the add-ribbon
        // button; with both shown the section is gone, and with neither shown both buttons appear.
        val isAddButtonsSectionVisible = !isSubtitle || !isRibbon
        addButtonsSection.setVisibleElseGone(isAddButtonsSectionVisible)
        addSubtitleButton.setVisibleElseGone(!isSubtitle)
        addRibbonButton.setVisibleElseGone(!isRibbon)
        ribbonsSection.setVisibleElseGone(isRibbon)
        // <<

        val ribbonText = viewState.displayRibbonText
        // The ribbon text follows the same read-only rule as the name and subtitle.
        if (isNameReadOnly) {
            ribbonNameView.setTitleText(ribbonText, null)
        } else {
            ribbonNameEdit.value = ribbonText.orEmpty()
        }

        ribbonNameView.setVisibleElseGone(isNameReadOnly)
        ribbonNameEdit.setVisibleElseGone(!isNameReadOnly)

        // Each picker is marked selected when its ribbon equals displayRibbonColor. The map is
        // rebuilt every render because the custom entry takes its ribbon from this state.
        mapOf<RibbonColorPickerView, Ribbon>(
            ribbonColorOnePicker to Ribbon.OrangeRibbon.ORANGE,
            ribbonColorTwoPicker to Ribbon.RedRibbon.RED,
            ribbonColorThreePicker to Ribbon.BlueRibbon.BLUE,
            ribbonColorFourPicker to Ribbon.TealRibbon.TEAL,
            ribbonColorFivePicker to Ribbon.PurpleRibbon.PURPLE,
            ribbonColorCustomPicker to viewState.ribbon
        ).forEach { (view, ribbon) ->
            view.setRibbonColor(ribbon, ribbon == viewState.displayRibbonColor)
        }

        // The SKU stays editable even in a multilingual store, unlike the texts above.
        skuEdit.value = viewState.displaySku.orEmpty()

        val skuError = viewState.skuErrorState
        // Each of the three error states sets either an error text or the helper text, so the
        // section never keeps a stale message.
        when (skuError) {
            ProductDisplayState.SkuErrorState.EMPTY -> skuSection.setErrorText(StringResourcesHolder.error_product_name_is_sku)
            ProductDisplayState.SkuErrorState.ALREADY_USED -> skuSection.setErrorText(StringResourcesHolder.ProductDetails_ExistingSKU_InputError)
            ProductDisplayState.SkuErrorState.NONE -> skuSection.setHelperText(StringResourcesHolder.product_name_and_sku_info_sku)
        }

        cardWidget.setHorizontalProgressBarVisibleElseGone(viewState.hasBackgroundTasks)

        // The name error wins over the SKU error, so at most one field is focused per render.
        // Every render that still carries an error focuses that field again and reopens the
        // keyboard.
        when {
            viewState.showEmptyProductNameError -> {
                productNameEdit.requestFocus()
                keyboardUtils.showKeyboard(productNameEdit)
                onEditTextFocused()
            }

            skuError != ProductDisplayState.SkuErrorState.NONE -> {
                skuEdit.requestFocus()
                keyboardUtils.showKeyboard(skuEdit)
                onEditTextFocused()
            }
        }

        currentState = viewState
    }

    private fun onEditTextFocused() {
        cardWidget.showEditor()
    }

    /**
     * Both the action id and the key event are ignored.
     */
    private fun onEditorActionPerformed(actionId: Int?, event: KeyEvent?) {
        hideKeyboard()
    }

    /**
     * The keyboard is hidden first. Without a context the method returns and nothing else happens.
     * With unsaved edits a dialog offers keep, which returns to editor mode, or discard, which
     * hides the editor and applies ClearDeliveryReducer. Without edits the discard path runs at
     * once.
     */
    internal fun onEditorCancelClick() {
        hideKeyboard()

        val hasUnsavedChanges = currentState?.hasEditedFields
        val context = context ?: return

        if (hasUnsavedChanges == true) {
            AlertDialogFactory.create(context)
                .setMessage(StringResourcesHolder.product_display_discard_changes)
                .setPositiveButton(StringResourcesHolder.product_display_discard_changes_keep_button) { _, _ ->
                    onEditTextFocused()
                }
                .setNegativeButton(StringResourcesHolder.product_display_discard_changes_discard_button) { _, _ ->
                    cardWidget.hideEditor()
                    hideKeyboard()
                    viewModel.updateState(ClearDeliveryReducer)
                }
                .show()
        } else {
            cardWidget.hideEditor()
            hideKeyboard()
            viewModel.updateState(ClearDeliveryReducer)
        }
    }

    /**
     * The editor is closed and ResetStateReducer applied, and the state read right after that
     * update is the one given to CheckAndSubmitItem. The work is launched in viewModelScope, which
     * lives until the view model is cleared, so it is not tied to this fragment's view.
     */
    internal fun onEditorDoneClick() {
        cardWidget.hideEditor()
        hideKeyboard()
        val viewModel = viewModel
        viewModel.updateState(ResetStateReducer)
        val state = viewModel.state
        viewModel.viewModelScope.launch {
            RunBlockCoroutine(viewModel) { CheckAndSubmitItem(state, viewModel).run() }.run()
        }
    }

    /**
     * Both branches apply RibbonRefresh with the chosen ribbon. Only when the saved ribbon text is
     * neither null nor blank is the product also saved. For example, originalRibbonText "Sale"
     * triggers a save, while null, "" or "  " only change the local state. saveProduct reads
     * viewModel.state when the coroutine runs, after the refresh.
     */
    fun onRibbonColorSelected(ribbon: Ribbon) {
        hideKeyboard()
        val viewModel = viewModel
        val savedRibbonText = viewModel.state.originalRibbonText
        if (savedRibbonText != null && !savedRibbonText.isBlank()) {
            viewModel.updateState(RibbonRefresh(viewModel, ribbon))
            // A ribbon that already has text is published right away
            viewModel.viewModelScope.launch {
                RunBlockCoroutine(viewModel) { viewModel.saveProduct(viewModel.state) }.run()
            }
        } else {
            viewModel.updateState(RibbonRefresh(viewModel, ribbon))
        }
    }

    companion object
}
