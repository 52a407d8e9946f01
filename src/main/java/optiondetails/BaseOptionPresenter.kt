/*
 * Holds the editing state of one product option and drives a ProductOptionDetailsView from it,
 * writing changes back through GiftCardRepositoryProvider and ProductsModel. The mode field
 * decides what loadOption, resetEvents and closeAndReset do: EDIT_MODE leads to saveOption,
 * DRAG_MODE to restoreChoices, and the other modes compare or reset the stored option. refresh
 * calls the update methods in a fixed order, and subclasses override single update methods to
 * change one part of the screen. state.position is the option's index in the product's option list
 * and is used with state.productId to find it in the repository.
 */
package optiondetails

import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.data.products.objects.ProductOptionValue
import com.ecwid.android.ui.product.options.option.view.ProductOptionDetailsFragment
import com.ecwid.android.ui.product.options.option.view.ProductOptionDetailsView
import app.di10.AppResources
import app.modal2.NavigatorType
import app.api.AnalyticsTracker
import app.cart.ProductOptionKey
import app.cart.VariantId
import optionrepository.GiftCardRepositoryProvider
import app.product.options.ProductOptionDetails
import app.product.model.ProductFieldType
import app.product.model.ProductOptionType
import app.product.sync.ProductsModel
import app.navigation.ProductOptionValueScreen
import app.navigation.ProductOptionsListScreen
import strings.StringResources

/**
 * The three constructor properties are open so subclasses can redeclare them; view resolves to the
 * fragment itself and detailsView to that view's detailsFragment callbacks.
 */
open class BaseOptionPresenter(
    open var state: ProductOptionDetails,
    open val fragment: ProductOptionDetailsFragment,
    open var mode: OptionMode
) : ProductOptionContract<ProductOptionDetailsView> {

    open val view: ProductOptionDetailsView
        get() = fragment

    val detailsView: ProductOptionDetailsView.Callbacks
        get() = view.detailsFragment

    /**
     * Only sets the option's required field and pushes the whole option to the repository at its
     * position; no view method is called, so the screen shows the change only after a later
     * refresh.
     */
    override fun setLoading(required: Boolean) {
        state.option.required = required
        GiftCardRepositoryProvider.updateOption(state.position, state.productId, state.option)}

    /**
     * Redraws every part from state.option in this order; subclasses change single steps by
     * overriding the update methods, or add work before or after calling this.
     */
    override fun refresh() {
        updateNameView()
        updateMultiChoice()
        updateChoices()
        updateRequiredSwitch()
        updateTitle()
        updateButtons()}

    /**
     * Returns without navigating when the view has no option; otherwise it opens the value screen
     * for this choice index, while addChoice opens the same screen with -1 for a new value.
     */
    override fun editChoice(position: Int) {
        val option = view.productOption ?: return
        val productId = view.optionId
        AnalyticsTracker.navigatorFor(NavigatorType.MODAL).navigate(
            ProductOptionValueScreen(productId, option, position, false))}

    /**
     * In EDIT_MODE this commits the typed name through saveOption; in any other mode it writes
     * back the adapter's current choice list through restoreChoices.
     */
    override fun loadOption() {
        when {
            mode == OptionMode.EDIT_MODE -> saveOption()
            else -> restoreChoices()
        }}

    /**
     * Works on the repository's option list, not on state.option: the default is set on the entry
     * at state.position and that same list is passed to updateProduct.
     */
    override fun selectChoice(value: ProductOptionValue) {
        val productId = state.productId
        val position = state.position
        val options = GiftCardRepositoryProvider.getOptions(productId)
        GiftCardRepositoryProvider.setDefaultChoice(options, position, value)
        GiftCardRepositoryProvider.productsModel.updateProduct(
            productId, ProductEditedData(options = options))}

    /**
     * Showing opens the options list in the modal navigator with the SELECTION field type name;
     * hiding closes the open modal.
     */
    override fun setChoicesVisible(visible: Boolean) {
        when {
            visible -> {
                val productId = view.optionId
                AnalyticsTracker.navigatorFor(NavigatorType.MODAL)
                    .navigateToList(ProductOptionsListScreen(productId, ProductFieldType.SELECTION.getName()))}
            else -> AnalyticsTracker.closeModal()}}

    override fun addChoice() {
        val option = view.productOption ?: return
        val productId = view.optionId
        AnalyticsTracker.navigatorFor(NavigatorType.MODAL).navigate(
            ProductOptionValueScreen(
                productId, option, -1, false))}

    /**
     * Drag mode keeps the reordered choices, edit mode saves the name, and any other mode closes
     * the screen unless the edited option differs from the one ProductsModel holds.
     */
    override fun resetEvents() {
        when {
            mode == OptionMode.DRAG_MODE -> restoreChoices()
            mode == OptionMode.EDIT_MODE -> saveOption()
            else -> {
                val productId = state.productId
                val options = ProductsModel.getOrCreateProductDetails(productId).product?.options
                when {
                    // The checks guard the list lookup: with no stored options, position -1 or a
                    // position past the end, the option counts as unchanged and the modal closes.
                    // Example: position 2 in a three-item list whose entry differs sets EXIT_MODE
                    // and writes the option.
                    options != null && state.position < options.size && state.position != -1
                            && state.option != options[state.position] -> {
                        mode = OptionMode.EXIT_MODE
                        GiftCardRepositoryProvider.updateOption(state.position, state.productId, state.option)}
                    else -> {
                        AnalyticsTracker.closeModal()}}}}}

    /**
     * Both branches return to VIEW_MODE, show the content and post a ProductOptionKey event for
     * the stored option at state.position if there is one; leaving drag mode also passes the
     * inverse of the checkbox check to onRequireChanged.
     */
    override fun closeAndReset() {
        when {
            mode == OptionMode.DRAG_MODE -> {
                mode = OptionMode.VIEW_MODE
                view.showContent()
                detailsView.onRequireChanged(!isCheckboxType())
                val productId = state.productId
                GiftCardRepositoryProvider.getOptionAt(state.position, GiftCardRepositoryProvider.getOptions(productId))?.let {
                    GiftCardRepositoryProvider.postCartEvent(ProductOptionKey(productId, it))}}
            else -> {
                mode = OptionMode.VIEW_MODE
                val productId = state.productId
                GiftCardRepositoryProvider.getOptionAt(state.position, GiftCardRepositoryProvider.getOptions(productId))
                    ?.let { GiftCardRepositoryProvider.postCartEvent(ProductOptionKey(productId, it))}
                view.showContent()}}}

    /**
     * Example: stored names A, B, A with state.position 0 and name A match index 2, so the result
     * is false; the option's own index is skipped, and with no stored options the result is true.
     */
    override fun isValid(): Boolean {
        // Option is not valid if there is another option with given option name.
        return GiftCardRepositoryProvider.getOptions(state.productId)?.withIndex()
            ?.none { it.index != state.position && it.value.name == state.option.name } ?: true}

    /**
     * When the repository has no option at this position, the empty state and the discard dialog
     * are shown and nothing is edited.
     */
    override fun removeChoice(value: ProductOptionValue) {
        val productId = state.productId
        val position = state.position
        when (GiftCardRepositoryProvider.hasOption(position, productId)) {
            false -> {
                view.showEmptyState()
                view.showDiscardDialog()}
            else -> {
                GiftCardRepositoryProvider.getOptions(productId)?.let {
                    GiftCardRepositoryProvider.getOptionAt(position, it)?.let { productOption ->
                        when {
                            // A value is removed only while the option has more than one choice,
                            // so the last choice stays; with one choice a VariantId event is
                            // posted instead.
                            productOption.choices.size > 1 -> {
                                (productOption.choices as ArrayList<ProductOptionValue>).remove(value)
                                when {
                                    // Removing the default moves it to index 0: removing default B
                                    // from A, B, C sets defaultChoice to 0 and flags A as default.
                                    value.isDefault -> {
                                        productOption.defaultChoice = 0
                                        productOption.choices.firstOrNull()?.isDefault = true}}
                                GiftCardRepositoryProvider.productsModel.updateProduct(
                                    productId, ProductEditedData(options = it))}
                            else -> {
                                GiftCardRepositoryProvider.postCartEvent(VariantId(productId))}}}}}}}

    /**
     * Takes the choice order from the values adapter, which holds any drag reordering, or an empty
     * list when there is no adapter, then writes the option at its position.
     */
    fun restoreChoices() {
        mode = OptionMode.VIEW_MODE
        view.showContent()
        this.detailsView.onRequireChanged(!isCheckboxType())
        state.option.choices = detailsView.fragment.valuesAdapter?.values ?: emptyList()
        GiftCardRepositoryProvider.updateOption(state.position, state.productId, state.option)}

    /**
     * With no network the save progress is shown and nothing is stored. An empty name, or one
     * already used by another option of the product, stops the save. Only a valid name is copied
     * into state.option, returns the mode to VIEW_MODE, redraws the title and switch, and writes
     * the option.
     */
    fun saveOption() {
        if (!view.isNetworkAvailable) {
            view.showSaveProgress()
            return}
        val name = view.name
        when {
            name.isEmpty() -> {
                view.hideSaveProgress()}
            GiftCardRepositoryProvider.isNameTaken(state.productId, name, state.option) -> {
                view.hideLoading()}
            else -> {
                state.option.name = name
                mode = OptionMode.VIEW_MODE
                detailsView.showTitle(name)
                view.showContent()
                updateRequiredSwitch()
                GiftCardRepositoryProvider.updateOption(state.position, state.productId, state.option)}}}

    /** Called as the screen is destroyed. This presenter holds no subscriptions of its own, so nothing is released. */
    open fun detach() {}

    fun isCheckboxType() = state.option.type == ProductOptionType.CHECKBOX

    open fun updateTitle() {
        view.showMessage(state.option.name)}

    /** Non-checkbox options show the required switch; checkbox options drop the adapter's default-value callback. */
    open fun updateRequiredSwitch() {
        when {
            state.option.type != ProductOptionType.CHECKBOX -> {
                view.setSaveEnabled(state.option.required)
                detailsView.fragment.requireSwitch.text = AppResources.context.getString(StringResources.product_options_create_option_details_require_selection)}
            else -> {
                view.showLoading()
                val valuesAdapter = detailsView.fragment.valuesAdapter
                valuesAdapter?.defaultValueListener = null
                valuesAdapter?.notifyDataSetChanged()}}
        when {
            !state.option.required && !isCheckboxType() -> {
                detailsView.refreshValueAdapter()}}}

    open fun updateNameView() {
        detailsView.showTitle(state.option.name)}

    /**
     * Choices are shown only with at least two; zero or one choice hides them.
     */
    open fun updateMultiChoice() {
        when {
            state.option.choices.size > 1 -> {
                detailsView.setChoicesVisible(true)}
            else -> {
                detailsView.setChoicesVisible(false)}}}

    open fun updateChoices() {
        detailsView.setValues(state.option.choices)
        view.showEmptyState()}

    open fun updateButtons() {
        view.showKeyboard()}}
