package app.orders.filter

import app.diskcache.LruDiskCache
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersSelectionFragment
import java.io.IOException
import orders.filter.FilterOrdersSelectionFormatter

internal class FilterSelectionLambda(private val target: Any, private val kind: Int) :
	(Any?) -> Unit {

	override fun invoke(value: Any?) {
		// Kind 0 expects a formatter and a selection fragment. Any other kind expects an
		// IOException and a disk cache, and mismatched casts throw.
		when (kind) {
			0 -> {
				val formatter = value as FilterOrdersSelectionFormatter
				(target as FilterOrdersSelectionFragment).viewModel.apply {
					toggleItem(formatter)
					publishItems()
				}
			}
			else -> {
				val throwable = value as IOException
				(target as LruDiskCache).hasError = true
			}
		}
	}
}
