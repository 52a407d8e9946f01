package app.orders.filter

import com.ecwid.android.data.orders.objects.FilterOrdersSettings
import com.ecwid.android.ui.order.FilterOrdersSelectionItem

/**
 * Replaces the whole payment method selection rather than merging it with the current one.
 */
internal class SetSelectionItemsByType(private val selectionItems: List<FilterOrdersSelectionItem>) : Function1<FilterOrdersSettings, FilterOrdersSettings> {
	override fun invoke(settings: FilterOrdersSettings): FilterOrdersSettings {
		return settings.copy(paymentMethodNames = selectionItems)
	}
}
