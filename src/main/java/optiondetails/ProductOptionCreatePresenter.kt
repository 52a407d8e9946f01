/*
 * Edits an option that is not stored yet, keeping every change in state.option until loadOption
 * stores it through saveOption and passes its type to the ItemPolicy navigator. Values are edited
 * in ProductOptionValueActivity, started through the fragment's activity result launcher with
 * product id 0 and position -1 for a new value. Selecting, removing and the required toggle change
 * state.option directly and then call refresh, which clears the title focus after the base redraw.
 */
package optiondetails

import android.content.Intent
import com.ecwid.android.data.products.objects.ProductOptionValue
import com.ecwid.android.ui.product.options.option.view.ProductOptionDetailsFragment
import com.ecwid.android.ui.product.options.option.view.ProductOptionDetailsView
import com.ecwid.android.ui.product.options.optionvalue.view.ProductOptionValueActivity
import app.api.AnalyticsTracker
import optionrepository.GiftCardRepositoryProvider
import app.product.options.ProductOptionDetails
import stock.ItemPolicy

/** To be used whenever an option is created. */
class ProductOptionCreatePresenter(
    override var state: ProductOptionDetails,
    override val fragment: ProductOptionDetailsFragment,
    override var mode: OptionMode,
    val navigator: ItemPolicy)
    : BaseOptionPresenter(state, fragment, mode) {

    override val view: ProductOptionDetailsView
        get() = fragment

    /**
     * Required options have no default; optional ones make the first choice the default. Example:
     * choices A and B with required true leave neither marked as default.
     */
    override fun setLoading(required: Boolean) {
        state.option.required = required
        when {
            required -> state.option.choices.map { it.isDefault = false }
            else -> {
                state.option.choices.firstOrNull()?.isDefault = true}}
        refresh()}

    override fun refresh() {
        super.refresh()
        fragment.clearTitleFocus()}

    override fun editChoice(position: Int) {
        // Prefer the stored copy of the option when it can be found.
        val optionIndex =
            GiftCardRepositoryProvider.indexOfOption(
                fragment.optionId,
                fragment.productOption)
        // indexOfOption gives -1 when the option is not found; a missing list or stale index also
        // falls back to the fragment's option.
        val loadedOption = if (optionIndex != -1) {
            GiftCardRepositoryProvider.getOptions(fragment.optionId)
                ?.getOrNull(optionIndex) ?: fragment.productOption
        } else {
            fragment.productOption
        }

        // Nothing is launched when no option is available.
        loadedOption?.let {
            val intent = Intent(fragment.requireActivity(), ProductOptionValueActivity::class.java)
            // Every launch from this presenter sends product id 0 and a false is_gift_card flag,
            // with the position of the value to edit.
            intent.putExtra("product_id", 0L)
            intent.putExtra("product_value_position", position)
            intent.putExtra("product_option", it)
            intent.putExtra("is_gift_card", false)
            fragment.activityResultLauncher.launch(intent)}}

    /**
     * Checks run in order: empty name, name used by another option, then no choices; the first
     * failure shows its indicator or error and nothing is stored. Only when all pass is the name
     * copied in, the option saved and its type opened.
     */
    override fun loadOption() {
        val name = fragment.name.orEmpty()
        when {
            // Empty name is not allowed:
            name.isEmpty() -> fragment.hideSaveProgress()
            GiftCardRepositoryProvider.isNameTaken(state.productId, name, state.option) -> fragment.hideLoading()
            state.option.choices.isEmpty() -> {
                fragment.showDeleteLastValueError()}
            else -> {
                // Update option in the GiftCard repository:
                mode = OptionMode.VIEW_MODE
                state.option.name = name
                GiftCardRepositoryProvider.saveOption(state.productId, state.option)

                val type = state.option.type
                this@ProductOptionCreatePresenter.navigator.openType(type)}}}

    override fun selectChoice(value: ProductOptionValue) {
        // Marks every choice equal to the given value as default and clears all others.
        state.option.choices.map { it.isDefault = (it == value) }
        refresh()}

    /** Opens the value editor for a new value of the option being created. */
    override fun addChoice() {
        fragment.name.orEmpty().let { userInputName ->
            // Save the user input in the option:
            state.option.name = userInputName

            val intent = Intent(fragment.requireActivity(), ProductOptionValueActivity::class.java)
            intent.putExtra("product_id", 0L)
            intent.putExtra("product_value_position", -1)
            intent.putExtra("product_option", state.option)
            intent.putExtra("is_gift_card", false)
            fragment.activityResultLauncher.launch(intent)}}

    override fun resetEvents() {
        AnalyticsTracker.closeModal()}

    override fun closeAndReset() {
        fragment.showContent()
        AnalyticsTracker.closeModal()}

    /** This presenter always returns false. */
    override fun isValid(): Boolean = false

    /**
     * Builds a new list without the value instead of changing the old one; only the first equal
     * entry is dropped, and an absent value changes nothing.
     */
    override fun removeChoice(value: ProductOptionValue) {
        state.option.choices = state.option.choices.toMutableList().apply {
            remove(value)
        }
        refresh()}

    /**
     * Hides the reorder controls whatever the number of choices.
     */
    override fun updateMultiChoice() {
        fragment.hideReorderControls()}

    /**
     * Hides the add-value button in place of the base's keyboard display.
     */
    override fun updateButtons() {
        fragment.hideAddValueButton()}}
