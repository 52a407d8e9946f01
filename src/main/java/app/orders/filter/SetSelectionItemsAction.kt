package app.orders.filter

import com.ecwid.android.data.orders.objects.FilterOrdersSettings
import com.ecwid.android.ui.order.FilterOrdersSelectionItem

/**
 * Replaces the whole carrier selection rather than merging it with the current one.
 */
internal class SetSelectionItemsAction(private val selectionItems: List<FilterOrdersSelectionItem>) : Function1<FilterOrdersSettings, FilterOrdersSettings> {
	override fun invoke(settings: FilterOrdersSettings): FilterOrdersSettings {
		return settings.copy(carrierFields = selectionItems)
	}
}
