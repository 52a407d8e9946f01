/*
 * Edits one value of a product option: its name, a price and two dropdown selections, acting as
 * the view that OptionValueEditPresenter drives. createBinding inflates the layout and checks
 * every required child. initViews copies the binding's children into lateinit fields,
 * onStateRestored attaches the listeners and setupContent fills the dropdown menus. Every method
 * that touches those fields depends on initViews having run. The presenter is bound in
 * onStartLegacy and unbound in onStopLegacy; in between it reads the arguments, the name and the
 * signed price through the getters and drives the widgets, errors and toasts through the other
 * callbacks. A confirmed edit goes back to the host activity as an "updated_option" result.
 */
package com.ecwid.android.ui.product.options.optionvalue.view

import app.orders.actions.DispatchCallback
import app.orders.actions.OptionValueSelectionHandler
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bindings.DecimalEditBinding
import app.resources.ColorResources
import com.ecwid.android.data.products.objects.ProductOption
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.TextWidget
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget
import com.ecwid.android.uikit.widgets.editwidgets.DecimalEditTextWidget
import com.ecwid.android.uikit.widgets.editwidgets.EditTitleWidget
import com.google.android.material.button.MaterialButton
import constants.OptionValueConstants
import di.KoinScopeResolver
import app.format.FormatterRegistry
import io.sentry.hints.o_2
import kotlin.math.abs
import androidx.viewbinding.ViewBinding as a_2
import optionvalue.BackClickListener
import optionvalue.DeleteClickListener
import optionvalue.EditorCancelListener
import optionvalue.EditorDoneListener
import optionvalue.OptionView2
import optionvalue.PriceTextWatcher
import optionvalue.SetDefaultClickListener
import app.product.optionvalue.OptionValueEditPresenter
import app.product.UnlimitedPlanDialogPresenter
import app.di10.AppResources
import res.LayoutIds
import res.MenuIds
import app.di10.ViewIds
import resources.StringResources
import app.search.ButtonBinder
import app.search.FeedbackEvent
import app.views.ViewUtils
import app.ui.window.UiMessages
import window.hideSoftKeyboard

/**
 * Screen for editing a single value of a product option.
 */
class ProductOptionValueFragment : BaseViewBindingFragmentTemplate<a_2>(), OptionView2 {

    /**
     * Filled from the binding in initViews; reading any of these lateinit fields before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var cardWidget: CardWidget
    private lateinit var titleWidget: EditTitleWidget
    private lateinit var priceWidget: DecimalEditTextWidget
    /**
     * Its selected index is the value type: bindValue sets it, and updatePriceSuffix treats index
     * 1 as a percent value.
     */
    private lateinit var modifierWidget: DropdownWidget
    /**
     * Its selected index points into OptionValueConstants.signs, and getPrice uses it to give the
     * entered price its sign.
     */
    private lateinit var modifierTypeWidget: DropdownWidget
    private lateinit var deleteButton: MaterialButton
    private lateinit var defaultWidget: TextWidget
    private lateinit var setDefaultButton: MaterialButton
    private lateinit var errorPriceWidget: TextWidget

    /**
     * Created once with the fragment and kept across start and stop cycles; only its binding to
     * this view changes.
     */
    internal val presenter = OptionValueEditPresenter()

    /**
     * Resolved lazily from this fragment's Koin scope; showUpgradeDialog is its only use here.
     */
    private val viewModel: UnlimitedPlanDialogPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinScopeResolver.scopeOf(this).get(UnlimitedPlanDialogPresenter::class, null, null)
    }

    // region Lifecycle

    // [ATTACH] Attach presenter to view
    override fun onStartLegacy() {
        // Paired with unbind in onStopLegacy, so presenter callbacks reach this view only while
        // the fragment is started.
        presenter.bind(this)
    }

    override fun showFeedback(event: FeedbackEvent) = ButtonBinder.bind(cardWidget, event)



    override fun showVariationError() = UiMessages.showToast(
        AppResources.getString(StringResources.product_options_error_with_variation)
    )

    // [DETACH] Detach presenter from view
    override fun onStopLegacy() {
        presenter.unbind()
    }

    // region BaseViewBindingFragmentTemplate implementation

    // [BINDING] Init views from binding
    override fun initViews(binding: a_2) {
        // createBinding always builds a DecimalEditBinding, so the cast holds for bindings made by
        // this fragment.
        val b = binding as DecimalEditBinding
        cardWidget = b.card
        titleWidget = b.editTitle
        priceWidget = b.decimalEdit
        modifierWidget = b.secondDropdown
        modifierTypeWidget = b.dropdown
        deleteButton = b.firstButton
        defaultWidget = b.firstText
        setDefaultButton = b.secondButton
        errorPriceWidget = b.secondText
    }

    // [BINDING] Create view binding from inflated view
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): a_2 {
        // Inflated without attaching to the container; the returned binding wraps this view.
        val view = inflater.inflate(LayoutIds.fragment_product_option_value, container, false)
        // Required children are looked up in turn; the id of the first missing one is reported
        var id = ViewIds.fragment_product_option_value_button_widget_delete
        // id is reassigned before each lookup. When a lookup returns null, id still holds that
        // child's id for the exception message.
        val buttonDelete = o_2.a(id, view) as MaterialButton?
        if (buttonDelete != null) {
            id = ViewIds.fragment_product_option_value_button_widget_set_default
            val buttonSetDefault = o_2.a(id, view) as MaterialButton?
            if (buttonSetDefault != null) {
                // The root is cast without a lookup, so a layout whose root is not a CardWidget
                // throws ClassCastException here rather than the missing-view error.
                val root = view as CardWidget
                id = ViewIds.fragment_product_option_value_dropdown_widget_modifier
                val dropdownModifier = o_2.a(id, view) as DropdownWidget?
                if (dropdownModifier != null) {
                    id = ViewIds.fragment_product_option_value_dropdown_widget_modifier_type
                    val dropdownModifierType = o_2.a(id, view) as DropdownWidget?
                    if (dropdownModifierType != null) {
                        id = ViewIds.fragment_product_option_value_edit_text_price
                        val editTextPrice = o_2.a(id, view) as DecimalEditTextWidget?
                        if (editTextPrice != null) {
                            id = ViewIds.fragment_product_option_value_edit_title_name
                            val editTitleName = o_2.a(id, view) as EditTitleWidget?
                            if (editTitleName != null) {
                                id = ViewIds.fragment_product_option_value_text_widget_default
                                val textDefault = o_2.a(id, view) as TextWidget?
                                if (textDefault != null) {
                                    id = ViewIds.fragment_product_option_value_text_widget_error_price
                                    val textErrorPrice = o_2.a(id, view) as TextWidget?
                                    if (textErrorPrice != null) {

                                        // root fills two constructor slots; initViews later reads
                                        // it back as b.card.
                                        return DecimalEditBinding(
                                            root,
                                            buttonDelete,
                                            buttonSetDefault,
                                            root,
                                            dropdownModifier,
                                            dropdownModifierType,
                                            editTextPrice,
                                            editTitleName,
                                            textDefault,
                                            textErrorPrice
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    // [BINDING] Set up listeners
    override fun onStateRestored(binding: a_2) {
        val b = binding as DecimalEditBinding

        // Each click listener receives this fragment as its target.
        deleteButton.setOnClickListener(DeleteClickListener(this))

        setDefaultButton.setOnClickListener(SetDefaultClickListener(this))

        // The bound reference runs hideSoftKeyboard on this fragment each time the menu opens.
        modifierWidget.onMenuOpenedListener = this::hideSoftKeyboard
        modifierWidget.selectionListener = OptionValueSelectionHandler(this, 1)

        modifierTypeWidget.onMenuOpenedListener = this::hideSoftKeyboard
        modifierTypeWidget.selectionListener = DispatchCallback(this, 2)

        // The watcher is called on every edit of the price text, including text set through
        // setValue.
        priceWidget.editTextField.addTextChangedListener(PriceTextWatcher(this))
    }

    // [BINDING] Setup views with initial data
    override fun setupContent(savedInstanceState: Bundle?, binding: a_2) {
        val b = binding as DecimalEditBinding
        // Both menus share one color list. The sign menu's item order is the order getPrice later
        // indexes into OptionValueConstants.signs.
        modifierWidget.setMenuItemsWithColors(OptionValueConstants.labels, OptionValueConstants.colors)
        modifierTypeWidget.setMenuItemsWithColors(OptionValueConstants.signs, OptionValueConstants.colors)
        titleWidget.hideKeyboard()
    }

    // endregion

    // region OptionView2 implementation

    override fun setValueName(name: String) {
        titleWidget.setText(name)
    }

    fun updatePriceSuffix(modifierType: Int) {
        // Only type index 1 gets the percent suffix; any other index takes the currency suffix
        // from the shared formatter. For example, bindValue(1, m, 5.0) shows 5 followed by the
        // percent sign.
        val isPercent = modifierType == 1
        // The decimal type is PRICE in both branches, so percent and currency amounts are entered
        // with the same decimal format.
        priceWidget.decimalType = DecimalEditTextWidget.DecimalType.PRICE
        if (isPercent) {
            priceWidget.setSuffix(AppResources.getString(StringResources.product_options_create_option_details_create_value_percent_sign))
        } else {
            val code = FormatterRegistry.currencyFormatter.suffix()
            priceWidget.setSuffix(code)
        }
    }

    override fun resetPercent(totalPrice: Double) {
        priceWidget.setValue(100.0)
    }

    override fun showNetworkError() = UiMessages.showToast(
        AppResources.getString(StringResources.error_network_absent)
    )

    override fun getProductId(): Long {
        // requireArguments throws IllegalStateException when the fragment has no arguments, so
        // these getters need the arguments to be set before the presenter calls them.
        return requireArguments().getLong("argument_product_id")
    }

    override fun getPosition(): Int {
        return requireArguments().getInt("argument_option_value_position")
    }

    override fun getOption(): ProductOption? {
        // A missing argument gives null. A stored value of another type throws ClassCastException.
        return requireArguments().getSerializable("argument_product_option") as ProductOption?
    }

    override fun getValueName(): String {
        return titleWidget.getText()
    }

    override fun getPrice(): Double {
        // An empty field counts as 0.0. The field holds only the magnitude, and the sign dropdown
        // decides the sign: 12.5 with "-" selected returns -12.5. getSelected must return a valid
        // index into signs.
        val price = priceWidget.value ?: 0.0
        val signIndex = modifierTypeWidget.getSelected()
        val isPlus = OptionValueConstants.signs[signIndex] == "+"
        return if (isPlus) price else -price
    }

    override fun clearPriceError() {
        // The label color is restored only when the error was showing, so repeated calls do
        // nothing.
        if (ViewUtils.isVisible(errorPriceWidget)) {
            ViewUtils.hide(errorPriceWidget)
            priceWidget.setTextColor(ColorResources.u2_label_primary)
        }
    }

    override fun setDeleteVisible(visible: Boolean) {
        // The delete button and the default label are never shown together; one is hidden whenever
        // the other is visible.
        ViewUtils.setVisible(deleteButton, visible)
        ViewUtils.setVisible(defaultWidget, !visible)
    }

    override fun bindValue(type: Int, modifier: Int, price: Double) {
        // Only the magnitude goes into the field. bindValue(0, m, -3.0) shows 3.0, and getPrice
        // returns -3.0 again only if signs[m] is "-".
        priceWidget.setValue(abs(price))
        updatePriceSuffix(type)
        modifierWidget.setSelected(type)
        modifierTypeWidget.setSelected(modifier)
    }

    override fun showSetAsDefaultToast(name: String) {
        UiMessages.showToast(
            AppResources.provider.resources.resources.getString(
                StringResources.product_options_create_option_details_create_value_toast_set_as_default,
                *arrayOf(name)
            )
        )
    }

    override fun showEmptyNameError() = UiMessages.showToast(
        AppResources.getString(StringResources.product_options_create_option_details_create_value_error_empty_name)
    )

    override fun showPriceError() {
        // clearPriceError undoes this, but only while the error text is visible.
        ViewUtils.setVisibility(View.VISIBLE, errorPriceWidget)
        priceWidget.setTextColor(ColorResources.u2_red)
    }

    override fun showDefaultLabel() {
        ViewUtils.hide(deleteButton)
        ViewUtils.setVisibility(View.VISIBLE, defaultWidget)
    }

    override fun hideEditor() {
        cardWidget.hideEditor()
    }

    override fun showEditor() {
        cardWidget.showEditor()
    }

    override fun finishWithResult(updatedOption: ProductOption) {
        val intent = Intent()
        // activity is null once the fragment is detached. In that case no result is set and
        // nothing is finished.
        intent.putExtra("updated_option", updatedOption)
        val currentActivity = activity
        currentActivity?.setResult(Activity.RESULT_OK, intent)
        val finishActivity = activity
        finishActivity?.finish()
    }

    override fun setupLayout() {
        val state = presenter.state
        // A stored value (position other than -1) with entries takes the confirming path
        if (state.position != -1 && state.optionDetails.option.choices.isNotEmpty()) {
            // For example, position 2 in an option with three choices goes through applyChanges.
            // Position -1 finishes without setting a result, so the caller sees the platform's
            // default RESULT_CANCELED.
            presenter.applyChanges()
        } else {
            activity?.finish()
        }
    }

    override fun showNameDuplicateError() = UiMessages.showToast(
        AppResources.getString(StringResources.product_options_create_option_details_create_value_error_name_duplicate)
    )

    override fun showUpgradeDialog() {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // presenter asks for the dialog.
        viewModel.showUpgradeDialog(requireActivity())
    }

    override fun showDeleteLastValueError() = UiMessages.showToast(
        AppResources.getString(StringResources.product_options_create_option_details_error_delete_last_value)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on cardWidget and titleWidget already being set by initViews by the time
        // super.onViewCreated returns.
        cardWidget.showEditor()
        cardWidget.setOnEditorDoneClickListener(EditorDoneListener(this))
        cardWidget.setOnEditorCancelClickListener(EditorCancelListener(this))
        cardWidget.setOnBackClickListener(BackClickListener(this))
        // Installs the saving menu on the card, with the item at menu_progress_bar_loading as its
        // loading indicator.
        cardWidget.setupNavigationMenu(
            MenuIds.menu_value_saving,
            ViewIds.menu_progress_bar_loading
        )
        titleWidget.hideKeyboard()
    }


    // endregion
}
