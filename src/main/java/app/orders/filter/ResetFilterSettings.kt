/*
 * Ignores the given settings and returns a new default-constructed FilterOrdersSettings, keeping
 * nothing from the input.
 */
package app.orders.filter

import com.ecwid.android.data.orders.objects.FilterOrdersSettings

internal object ResetFilterSettings : Function1<FilterOrdersSettings, FilterOrdersSettings> {
	override fun invoke(settings: FilterOrdersSettings): FilterOrdersSettings {
		return FilterOrdersSettings()
	}
}
