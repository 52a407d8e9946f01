/*
 * Adapts the base option presenter to options that already exist on a product: loading always
 * saves, the list screen opens with the INPUT field type and the required switch gets its own
 * label. Reset and close skip drag handling, and reset compares state.option with the option
 * ProductsModel holds at state.position. setChoicesVisible, updateRequiredSwitch, updateNameView
 * and updateChoices are final, so further subclasses cannot change the list type, switch label,
 * card title or hidden add-value button.
 */
package optiondetails

import com.ecwid.android.ui.product.options.option.view.ProductOptionDetailsFragment
import com.ecwid.android.ui.product.options.option.view.ProductOptionDetailsView
import app.di10.AppResources
import app.di10.ViewIds
import app.modal2.NavigatorType
import app.api.AnalyticsTracker
import app.cart.ProductOptionKey
import optionrepository.GiftCardRepositoryProvider
import app.product.options.ProductOptionDetails
import app.product.model.ProductFieldType
import app.product.sync.ProductsModel
import app.navigation.ProductOptionsListScreen
import strings.StringResources
import views.hide

/** For existing product options. */
open class ExistingOptionPresenter(
    override var state: ProductOptionDetails,
    override val fragment: ProductOptionDetailsFragment,
    override var mode: OptionMode)
    : BaseOptionPresenter(state, fragment, mode) {

    override val view: ProductOptionDetailsView
        get() = fragment

    /**
     * The empty state is shown here because this class replaces updateChoices, so the base's
     * empty-state call no longer runs during the redraw.
     */
    override fun refresh() {
        view.showEmptyState()
        super.refresh()}

    /**
     * Ignores mode: loading always runs saveOption and never restoreChoices.
     */
    override fun loadOption() {
        saveOption()}

    final override fun setChoicesVisible(visible: Boolean) {
        when {
            visible -> {
                val productId = view.optionId
                AnalyticsTracker.navigatorFor(NavigatorType.MODAL)
                    .navigateToList(ProductOptionsListScreen(productId, ProductFieldType.INPUT.getName()))}
            else -> {
                AnalyticsTracker.closeModal()}}}

    /**
     * getOrNull gives null for position -1 or past the list end, and null never equals
     * state.option, so such an option is written with EXIT_MODE instead of closing, unlike in the
     * base.
     */
    override fun resetEvents() {
        when {
            mode == OptionMode.EDIT_MODE -> saveOption()
            else -> {
                val productId = state.productId
                val loadedOption = ProductsModel.getOrCreateProductDetails(productId).product?.options?.getOrNull(state.position)
                when {
                    state.option == loadedOption -> {
                        AnalyticsTracker.closeModal()}
                    else -> {
                        mode = OptionMode.EXIT_MODE
                        GiftCardRepositoryProvider.updateOption(state.position, state.productId, state.option)}}}}}

    /**
     * Does not touch the required switch; it only returns to VIEW_MODE, posts the stored option's
     * event and shows the content.
     */
    override fun closeAndReset() {
        mode = OptionMode.VIEW_MODE
        val productId = state.productId
        GiftCardRepositoryProvider.getOptionAt(state.position, GiftCardRepositoryProvider.getOptions(productId))
            ?.let { GiftCardRepositoryProvider.postCartEvent(ProductOptionKey(productId, it))}
        view.showContent()}

    /**
     * Has no checkbox branch: every option enables saving from its required flag and uses the
     * input label.
     */
    final override fun updateRequiredSwitch() {
        view.setSaveEnabled(state.option.required)
        detailsView.fragment.requireSwitch.text = AppResources.context.getString(StringResources.product_options_create_option_details_switch_required_input)}

    final override fun updateNameView() {
        val optionViews = detailsView
        val name = state.option.name
        optionViews.fragment.cardWidget.setTitle(name)}

    /**
     * Hides both drag-handle menu items whatever the number of choices.
     */
    override fun updateMultiChoice() {
        val optionFragment = detailsView.fragment
        optionFragment.cardWidget.setNavigationMenuItemVisible(ViewIds.menu_product_options_list_drag_handle, false)
        optionFragment.cardWidget.setNavigationMenuItemVisible(ViewIds.menu_product_options_list_disable_drag_handle, false)}

    final override fun updateChoices() {
        detailsView.fragment.addValueButton.hide()}}
