/*
 * Drives the screen for editing one product option: its title, its type dropdown, the require
 * switch and a list of values that can be reordered by dragging and removed by swiping.
 * onStartLegacy resolves the option, from the argument or from ProductOptionsRepository by
 * position, and builds and refreshes the presenter's interactor before filling the type dropdown.
 * The listeners forward user actions to OptionDetailsPresenter, which answers through the
 * ProductOptionDetailsView methods here and through the inner ValuesView callbacks. The
 * presenter's option, productOptionPosition and interactor, together with valuesAdapter, are the
 * state the two sides share. The lateinit widgets must be assigned by bindViews before
 * setupListeners, setupViews or any callback touches them.
 */
package com.ecwid.android.ui.product.options.option.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import args.IntArgument
import args.LongArgument
import arguments.ArgumentProperty as ObjectArgument
import app.bindings.DropdownEditTitleBinding
import com.ecwid.android.data.products.objects.ProductOption
import com.ecwid.android.data.products.objects.ProductOptionValue
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.HorizontalDivider
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget
import com.ecwid.android.uikit.widgets.editwidgets.EditTitleWidget
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import com.google.android.material.button.MaterialButton
import constants.OptionValueConstants
import app.orders.filter.MultiResultListener
import io.sentry.hints.o_2
import keyboard.hideSoftKeyboard
import navigation.Navigator
import app.product.model.ProductOptionType
import app.product.UnlimitedPlanDialogPresenter
import network.hasNetworkConnection
import app.product.options.OptionDetailsPresenter
import app.product.options.ProductOptionDetails
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.get
import app.productoptions.view.ProductOptionValuesAdapter
import app.product.sync.ProductsModel
import app.recycler.AttachStateCallback as ValueDragCallback
import optionrepository.GiftCardRepositoryProvider as ProductOptionsRepository
import resources.LayoutIds
import resources.MenuIds
import app.di10.ViewIds
import stock.ItemPolicy
import strings.StringResources
import app.search.FeedbackEvent
import uihelpers.FocusListener
import uihelpers.applyHeaderState
import uihelpers.buildDialog
import uihelpers.createDialogBuilder
import viewutils.applyVisibility
import views.hide
import views.isDisplayed
import views.setVisible
import kotlin.LazyThreadSafetyMode

class ProductOptionDetailsFragment : BaseViewBindingFragmentTemplate<DropdownEditTitleBinding>(), ProductOptionDetailsView {

    @JvmField
    val productIdArg = LongArgument("product_id", 0L)
    @JvmField
    val optionArg = ObjectArgument<ProductOption?>("product_option")
    /**
     * The default of -1 is the value that onStartLegacy and getProductOption test for to mean the
     * presenter has no stored position.
     */
    @JvmField
    val optionPositionArg = IntArgument("option_position", -1)
    private val argProductId: Long by productIdArg
    private val argProductOption: ProductOption? by optionArg
    private val argOptionPosition: Int by optionPositionArg

    /**
     * Null until the first setValues call and replaced on every later call, so each use goes
     * through a safe call.
     */
    var valuesAdapter: ProductOptionValuesAdapter? = null

    lateinit var cardWidget: CardWidget
    lateinit var titleWidget: EditTitleWidget
    lateinit var dropdownWidget: DropdownWidget
    lateinit var requireSwitch: SwitchCompat
    lateinit var valueContainer: LinearLayout
    lateinit var divider: HorizontalDivider
    lateinit var valuesList: RecyclerView
    lateinit var addValueButton: MaterialButton
    lateinit var deleteOptionButton: MaterialButton
    lateinit var progressBar: ProgressBar

    /**
     * Built when the fragment is constructed, with this fragment as its view and an ItemPolicy
     * taken from Koin.
     */
    val presenter: OptionDetailsPresenter = OptionDetailsPresenter(this, get<ItemPolicy>())

    /**
     * Resolved from Koin on first access, under a lock.
     */
    private val router: UnlimitedPlanDialogPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<UnlimitedPlanDialogPresenter>() }

    /**
     * Registered in a field initializer, which meets the Activity Result API's rule that launchers
     * be registered before the fragment is started. Results go to a MultiResultListener that wraps
     * this fragment.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiResultListener(this)::onActivityResult)

    override fun onStartLegacy() {
        // Set before getProductOption is called below, because with no stored position that method
        // simply returns presenter.option.
        presenter.option = argProductOption
        EventBus.getDefault().register(presenter)

        // The progress bar stays up and the list stays hidden until the presenter shows content,
        // and it is never cleared here if no option is found.
        showProgress()
        val detailsView = presenter.view
        var option = detailsView.getProductOption()
        presenter.option = option
        // After the first start the presenter keeps a position, so the option is reloaded from the
        // repository. For example, on the first start with an argument position of 2, the
        // presenter position is -1, the argument option is used and the position becomes 2. On the
        // next start the option at index 2 of the product's stored options is used instead.
        if (presenter.productOptionPosition != -1) {
            val productId = detailsView.getOptionId()
            option = ProductOptionsRepository.getOptionAt(presenter.productOptionPosition,
                    ProductOptionsRepository.getOptions(productId))
        }
        if (option != null) {
            val productId = detailsView.getOptionId()
            if (presenter.productOptionPosition == -1) {
                presenter.productOptionPosition = argOptionPosition
            }
            // Variations are replaced only when a current product exists. Otherwise the presenter
            // keeps whatever variations it already had.
            val product = ProductsModel.getCurrentProduct()
            if (product != null) {
                presenter.variations = product.variations
            }
            // The interactor has to exist and be refreshed before its state is read on the next
            // lines.
            presenter.initInteractor(ProductOptionDetails(presenter.productOptionPosition, productId, option), presenter.variations)
            presenter.interactor?.refresh()
            val selectedOption = presenter.interactor?.state?.option
            if (selectedOption != null) {
                val description = selectedOption.type.description
                // The types the option may be switched to depend on its current type
                val titles = when (presenter.interactor?.state?.option?.type) {
                    ProductOptionType.SIZE, ProductOptionType.SELECT, ProductOptionType.RADIO ->
                        OptionValueConstants.choiceTypes.map { it.description }
                    ProductOptionType.CHECKBOX ->
                        OptionValueConstants.checkboxTypes.map { it.description }
                    ProductOptionType.FILES ->
                        OptionValueConstants.fileTypes.map { it.description }
                    ProductOptionType.TEXTFIELD, ProductOptionType.TEXTAREA ->
                        OptionValueConstants.textTypes.map { it.description }
                    else ->
                        OptionValueConstants.otherTypes.map { it.description }
                }
                // indexOf gives -1 when the current type's description is not in the list.
                val selectedIndex = titles.indexOf(description)
                // The dropdown is disabled when there is nothing to switch to: a list of one title
                // gives false here.
                val isSelectable = titles.size > 1
                dropdownWidget.setMenuTitles(titles)
                dropdownWidget.setSelected(selectedIndex)
                dropdownWidget.isEnabled = isSelectable
                dropdownWidget.setSelected(selectedIndex)
                dropdownWidget.isEnabled = isSelectable
            }
        }
    }

    override fun setHeaderState(state: FeedbackEvent) {
        cardWidget.applyHeaderState(state)
    }

    override fun onStopLegacy() {
        presenter.onStop()
    }

    /**
     * firstButton is bound to the add-value button and secondButton to the delete-option button,
     * which matches how createBinding builds the binding.
     */
    override fun bindViews(binding : DropdownEditTitleBinding) {
        cardWidget = binding.card
        titleWidget = binding.editTitle
        dropdownWidget = binding.dropdown
        requireSwitch = binding.switchView
        valueContainer = binding.container
        divider = binding.divider
        addValueButton = binding.firstButton
        deleteOptionButton = binding.secondButton
        valuesList = binding.recyclerView
        progressBar = binding.progress
    }

    /**
     * Each view id is passed with the inflated view to o_2.a, and the result is cast to the widget
     * type the binding needs. A null result stops the chain. Because id is reassigned just before
     * each call, it then still holds the id that failed, and the exception names that resource.
     * The inflated root must be a CardWidget, and it is passed twice to the binding constructor.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DropdownEditTitleBinding {
        val view = inflater.inflate(LayoutIds.fragment_product_option_details, container, false)
        var id = ViewIds.fragment_product_option_details_button_widget_add_value
        val addButton = o_2.a(id, view) as MaterialButton?
        if (addButton != null) {
            id = ViewIds.fragment_product_option_details_button_widget_delete_option
            val deleteButton = o_2.a(id, view) as MaterialButton?
            if (deleteButton != null) {
                val root = view as CardWidget
                id = ViewIds.fragment_product_option_details_dropdown_widget_choose_selection
                val dropdown = o_2.a(id, view) as DropdownWidget?
                if (dropdown != null) {
                    id = ViewIds.fragment_product_option_details_edit_title_widget_name
                    val titleEdit = o_2.a(id, view) as EditTitleWidget?
                    if (titleEdit != null) {
                        id = ViewIds.fragment_product_option_details_frame_layout_container
                        val scrollContainer = o_2.a(id, view) as NestedScrollView?
                        if (scrollContainer != null) {
                            id = ViewIds.fragment_product_option_details_horizontal_divider
                            val horizontalDivider = o_2.a(id, view) as HorizontalDivider?
                            if (horizontalDivider != null) {
                                id = ViewIds.fragment_product_option_details_linear_layout_value_container
                                val valueLayout = o_2.a(id, view) as LinearLayout?
                                if (valueLayout != null) {
                                    id = ViewIds.fragment_product_option_details_recycler_view_progress
                                    val progress = o_2.a(id, view) as ProgressBar?
                                    if (progress != null) {
                                        id = ViewIds.fragment_product_option_details_recycler_view_values_list
                                        val recycler = o_2.a(id, view) as RecyclerView?
                                        if (recycler != null) {
                                            id = ViewIds.fragment_product_option_details_switch_require
                                            val switchRequire = o_2.a(id, view) as SwitchCompat?
                                            if (switchRequire != null) {
                                                return DropdownEditTitleBinding(root, addButton, deleteButton, root, dropdown, titleEdit,
                                                        scrollContainer, horizontalDivider, valueLayout, progress, recycler, switchRequire)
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
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupListeners(binding: DropdownEditTitleBinding) {
        cardWidget.setOnBackClickListener {
            presenter.onBackClicked()
        }
        cardWidget.setOnEditorCancelClickListener {
            presenter.updateDetails()
        }
        cardWidget.setOnEditorDoneClickListener {
            presenter.updateTitle()
        }

        addValueButton.setOnClickListener {
            presenter.onAddValueClick()
        }
        deleteOptionButton.setOnClickListener {
            presenter.onOptionDeleteClick()
        }

        dropdownWidget.onMenuOpenedListener = {
            presenter.onMenuOpen()
        }
        // After a new type is picked, the keyboard opened by the title field is hidden.
        dropdownWidget.selectionListener = { position ->
            presenter.onSelectedTypeChanged(position)
            clearTitleFocus()
        }

        // CompoundButton also calls this listener when isChecked changes in code, so
        // setSaveEnabled reaches onSaveChanged and switches the adapter to edit mode as well.
        requireSwitch.setOnCheckedChangeListener { _, checked ->
            presenter.onSaveChanged(checked)
            valuesAdapter?.editMode = true
        }

        // Choosing one drag item shows the other in its place, and true marks the click as
        // handled. A new ValuesView is enough here because it holds no state of its own and only
        // works on the fragment's views.
        cardWidget.setNavigationToolbarMenuItemClickListener { menuItemId ->
            when (menuItemId) {
                ViewIds.menu_product_options_list_drag_handle -> {
                    presenter.onEnableDraggingClicked()
                    ValuesView().updateDragHandles(isDraggingItemEnabled = false)
                    true
                }
                ViewIds.menu_product_options_list_disable_drag_handle -> {
                    presenter.onDisableDraggingClicked()
                    ValuesView().updateDragHandles(isDraggingItemEnabled = true)
                    true
                }
                else -> false
            }
        }

        // Focus changes on the title field go through FocusListener with onFocusGain, which opens
        // the card editor, and an empty trailing block.
        val editTextField = titleWidget.editTextField
        editTextField.onFocusChangeListener = FocusListener(::onFocusGain, editTextField) {}
    }

    /**
     * Makes the same presenter call as the card's back button.
     */
    override fun setupLayout() = presenter.onBackClicked()

    override fun showMessage(message: String) {
        titleWidget.setText(message)
    }

    override fun setupViews(savedInstanceState: Bundle?, binding : DropdownEditTitleBinding) {
        valuesList.layoutManager = LinearLayoutManager(context)
        // Nested scrolling is turned off so the list scrolls together with its NestedScrollView
        // parent instead of on its own. onRequireChanged turns it off again.
        valuesList.isNestedScrollingEnabled = false

        // The two item ids passed here are the ones the menu click handler in setupListeners
        // compares against.
        cardWidget.setupNavigationMenu(MenuIds.menu_product_options_list,
                ViewIds.menu_product_options_list_drag_handle,
                ViewIds.menu_product_options_list_disable_drag_handle)
    }

    fun hideAddValueButton() {
        deleteOptionButton.hide()
    }

    /** Hides both drag menu items, so the values cannot be reordered. */
    fun hideReorderControls() = ValuesView().updateDragHandles(isNavigationMenuItemVisible = false)

    /**
     * The divider is shown when at least one of the three views is displayed. For example, a
     * hidden title with a visible switch still shows it, and only three hidden views hide it.
     */
    fun updateDividerVisibility() {
        divider.setVisible(listOf<View>(titleWidget, dropdownWidget, requireSwitch).any { it.isDisplayed() })
    }

    fun clearTitleFocus() {
        titleWidget.hideKeyboard()
    }

    /**
     * Returns a new ValuesView on every call, which works because the inner class keeps no state.
     */
    override fun getOptionsFragment(): ValuesView = ValuesView()

    override fun showLoading() {
        requireSwitch.hide()
        // The divider is recomputed after hiding the switch because the switch is one of the views
        // its visibility depends on.
        updateDividerVisibility()
    }

    /**
     * The product id argument, which onStartLegacy and getProductOption pass on as the product id.
     */
    override fun getOptionId(): Long = argProductId

    /**
     * With no stored position this returns the option the presenter already holds. Otherwise it
     * reads the option at that position from the product's options in the repository.
     */
    override fun getProductOption(): ProductOption? =
            if (presenter.productOptionPosition == -1) {
                presenter.option
            } else {
                val productId = presenter.view.getOptionId()

                ProductOptionsRepository.getOptionAt(presenter.productOptionPosition, ProductOptionsRepository.getOptions(productId))
            }

    /**
     * Shows or hides the title, the value container, the type dropdown and the delete option button.
     */
    internal fun setEditorEnabled(value: Boolean) {
        titleWidget.setVisible(value)
        valueContainer.setVisible(value)
        dropdownWidget.setVisible(value)
        deleteOptionButton.setVisible(value)
    }

    inner class ResultNavigator

    /**
     * The screen was opened through the navigator, so it closes by going back: once the edits of its leaving are
     * saved (the presenter calls this after every saved update), or when it shows no option.
     */
    override fun finishScreen() {
        // Only a missing interactor or EXIT_MODE leads back. Any other mode leaves the screen
        // open.
        if (presenter.interactor?.mode.let { it == null || it == optiondetails.OptionMode.EXIT_MODE }) Navigator.back()
    }

    override fun createResultNavigator(): ResultNavigator = ResultNavigator()

    fun showDeleteLastValueError() {
        showError(StringResources.product_options_create_option_details_error_delete_last_value)
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so this must
     * only run while it is attached.
     */
    fun showError(stringId: Int) {
        requireContext()
                .createDialogBuilder()
                .setMessage(stringId)
                .buildDialog()
                .show()
    }

    /**
     * Hides the progress bar and passes the list to applyVisibility with 0, the same call
     * showProgress makes for the bar.
     */
    override fun showEmptyState() {
        progressBar.hide()
        applyVisibility(0, valuesList)
    }

    /**
     * Used before the first load in onStartLegacy and before a swiped value is removed.
     */
    fun showProgress() {
        applyVisibility(0, progressBar)
        valuesList.hide()
    }

    /**
     * Hides the card editor and the soft keyboard, then passes the activity to z0_2.a.
     */
    override fun showContent() {
        cardWidget.hideEditor()
        hideSoftKeyboard(this)
        z0_2.a(requireActivity())
    }

    /**
     * This callback, like showSaveProgress, hideSaveProgress and showDiscardDialog below, responds
     * by opening a message dialog through showError, each with its own string.
     */
    override fun hideLoading() {
        showError(StringResources.product_options_create_option_details_save_name_error_duplicate_name)
    }

    /**
     * Reached from the title field's focus listener set up in setupListeners.
     */
    override fun onFocusGain() {
        cardWidget.showEditor()
    }

    override fun showSaveProgress() {
        showError(StringResources.error_network_absent)
    }

    override fun hideSaveProgress() {
        showError(StringResources.product_options_create_option_details_save_name_error_empty_name)
    }

    override fun showKeyboard() {
        applyVisibility(0, deleteOptionButton)
    }

    /**
     * May be null when the title widget has no text.
     */
    override fun getName(): String? =
            titleWidget.getText()

    override fun isNetworkAvailable(): Boolean = hasNetworkConnection(requireContext())

    override fun showDiscardDialog() {
        showError(StringResources.product_options_error_with_variation)
    }

    override fun setSaveEnabled(enabled: Boolean) {
        requireSwitch.isChecked = enabled
    }

    /**
     * The interactor is null when onStartLegacy never found an option, hence the safe call.
     */
    override fun onDestroyLegacy() {
        presenter.subscriptions.clear()
        presenter.interactor?.detach()
    }

    /**
     * Callbacks the presenter uses for the values section. The inner class reaches the fragment's
     * widgets and presenter directly.
     */
    inner class ValuesView : ProductOptionDetailsView.Callbacks {
        override fun getFragment(): ProductOptionDetailsFragment = this@ProductOptionDetailsFragment

        /** The values can be reordered (the drag menu shown) when there are several. */
        override fun setChoicesVisible(visible: Boolean) = updateDragHandles(visible)

        override fun setValues(values: List<ProductOptionValue>) {
            // Every call builds a fresh adapter, and clicks on a value are forwarded to
            // presenter.onValueClick.
            val adapter = ProductOptionValuesAdapter(values, presenter::onValueClick)
            // The old adapter's touch helper is detached first. Otherwise two helpers would both
            // handle drags and swipes on the same list.
            valuesAdapter?.itemTouchHelper?.attachToRecyclerView(null)
            valuesAdapter = adapter
            adapter.swipeListener = { value: ProductOptionValue ->
                if (!presenter.isQuantityUpdating) {
                    showProgress()
                    presenter.interactor?.removeChoice(value)
                }
            }
            valuesList.adapter = valuesAdapter
            // A new drag callback reports to the adapter, and the helper is stored on the adapter
            // so the next setValues call can detach it.
            valuesAdapter?.let { currentAdapter ->
                val callback = ValueDragCallback()
                callback.listener = currentAdapter
                val touchHelper = ItemTouchHelper(callback)
                currentAdapter.itemTouchHelper = touchHelper
                touchHelper.attachToRecyclerView(valuesList)
            }
        }

        /**
         * Sets the default-value listener on every refresh, so marking a value as default goes to
         * interactor.selectChoice, then redraws the whole list.
         */
        @SuppressLint("NotifyDataSetChanged")
        override fun refreshValueAdapter() {
            valuesAdapter?.defaultValueListener = { value: ProductOptionValue -> presenter.interactor?.selectChoice(value) }
            valuesAdapter?.notifyDataSetChanged()
        }

        override fun showTitle(title: String) {
            cardWidget.setTitle(title)
        }

        /**
         * Leaves edit mode, which the require switch listener turns on, and redraws every row. The
         * editor views are shown no matter what isRequired is.
         */
        override fun onRequireChanged(isRequired: Boolean) {
            requireSwitch.setVisible(isRequired)
            setEditorEnabled(true)
            valuesAdapter?.let {
                it.editMode = false
                it.notifyDataSetChanged()
            }
            valuesList.isNestedScrollingEnabled = false
        }

        /**
         * At most one of the two drag items is visible. (true, true) shows the drag-handle item,
         * (true, false) shows the disable item, and false for the first flag hides both.
         * setChoicesVisible passes its flag as the first argument.
         */
        fun updateDragHandles(isNavigationMenuItemVisible: Boolean = true, isDraggingItemEnabled: Boolean = true) {
            cardWidget.setNavigationMenuItemVisible(ViewIds.menu_product_options_list_drag_handle, isNavigationMenuItemVisible && isDraggingItemEnabled)
            cardWidget.setNavigationMenuItemVisible(ViewIds.menu_product_options_list_disable_drag_handle, isNavigationMenuItemVisible && !isDraggingItemEnabled)
        }
    }

    companion object
}
