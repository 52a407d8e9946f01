/*
 * Keeps the working selection for one order filter field and turns loaded values into checkable
 * rows. Construction copies the initial selection, flags a nameless entry and launches a load that
 * is handed this view model. publishItems rebuilds the rows from enteredValues and the current
 * selection and posts them as state. toggleItem changes only the selection fields and posts
 * nothing, so a visible change needs a publishItems call afterwards.
 */
package app.orders.filter

import androidx.lifecycle.viewModelScope
import app.di10.AppResources
import app.mvi.StateViewModel
import app.orderfilter.FilterOrdersRepositories
import app.orderfilter.FilterOrdersStore
import app.strings.StringResources
import com.ecwid.android.ui.order.FilterOrdersSelectionItem
import kotlinx.coroutines.launch
import orders.filter.FilterOrdersSelectionFormatter
import orders.filter.OrderFilterField

class FilterOrdersSelectionViewModel(
	val type: OrderFilterField,
	val selectionItems: List<FilterOrdersSelectionItem>,
	val loader: FilterOrdersStore,
	val notifier: FilterOrdersRepositories,
) : StateViewModel<FilterOrdersSelectionState, Any>() {

	/**
	 * Starts as a copy of selectionItems, and toggles add and remove here while selectionItems
	 * stays as given.
	 */
	@JvmField val selectedItems = arrayListOf<FilterOrdersSelectionItem>()
	val enteredValues = arrayListOf<String>()
	@JvmField var namelessSelected = false
	var query: String? = null

	override fun createInitialState() = FilterOrdersSelectionState(true, false, emptyList(), 0)

	init {
		selectedItems.addAll(selectionItems)
		// Nameless is detected by text equal to the localized label for this field.
		if (selectionItems.any { it.text == getNamelessLabel() }) {
			namelessSelected = true
		}
		loadSelection()
	}

	fun loadSelection() {
		viewModelScope.launch { LoadFilterOptionsCoroutine(this@FilterOrdersSelectionViewModel).load() }
	}

	fun publishItems() {
		val allItems = arrayListOf<FilterOrdersSelectionFormatter>()
		val selItems = arrayListOf<FilterOrdersSelectionFormatter>()
		val unselItems = arrayListOf<FilterOrdersSelectionFormatter>()
		var containsNameless = false

		// Values already in the initial selection come first; blank values collapse into one nameless entry
		enteredValues.forEach { text ->
			if (text.isNotBlank()) {
				// Checked state follows the current selection, but order follows the initial one:
				// with initial [A], entries [B, A, blank] and A toggled off, the rows are
				// nameless, A unchecked, B.
				val enabled = selectedItems.any { it.text == text }
				val formatter = FilterOrdersSelectionFormatter(text, enabled)
				if (selectionItems.any { it.text == text }) {
					selItems.add(formatter)
				} else {
					unselItems.add(formatter)
				}
			} else {
				containsNameless = true
			}
		}

		allItems.addAll(selItems + unselItems)
		if (containsNameless) {
			// Any number of blank values yields a single nameless row, always first.
			allItems.add(0, FilterOrdersSelectionFormatter(getNamelessLabel(), namelessSelected))
		}

		updateState(FilterOrdersSelectionAction(allItems, this))
	}

	fun getNamelessLabel() = AppResources.context.getString(
		when (type) {
			OrderFilterField.SHIPPING_METHOD -> StringResources.OrderList_FilterOrders_PopOver_NamelessShippingMethod
			OrderFilterField.PAYMENT_METHOD -> StringResources.OrderList_FilterOrders_PopOver_NamelessPaymentMethod
			// As a value, this when must cover every OrderFilterField, so a new field needs its
			// label here.
			OrderFilterField.CARRIER_FIELD -> StringResources.OrderList_FilterOrders_PopOver_NamelessCarrier
		}
	)

	fun toggleItem(item: FilterOrdersSelectionFormatter) {
		val nameless = item.text == getNamelessLabel()
		// item.isChecked is the state before this toggle, so a checked item is removed and an
		// unchecked one is added.
		if (item.isChecked) {
			selectedItems.remove(FilterOrdersSelectionItem(item.text, nameless))
		} else {
			selectedItems.add(FilterOrdersSelectionItem(item.text, nameless))
		}
		if (item.text == getNamelessLabel()) {
			// This is flipped rather than set from item.isChecked, so it must match the nameless
			// formatter's checked state.
			namelessSelected = !namelessSelected
		}
	}
}
