package app.orders.filter

import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersSelectionFragment
import java.io.IOException
import orders.filter.FilterOrdersSelectionFormatter

internal class FilterSelectionLambda(private val target: Any, private val kind: Int) :
	(Any?) -> Unit {

	override fun invoke(value: Any?) {
		// Kind 0 expects a formatter and a selection fragment, and mismatched casts throw. Any other
		// kind marked a disk cache's journal as failed on an IOException: that cache is a copy of the
		// image loader's internals kept out of the build (app/diskcache), and nothing asks for it.
		when (kind) {
			0 -> {
				val formatter = value as FilterOrdersSelectionFormatter
				(target as FilterOrdersSelectionFragment).viewModel.apply {
					toggleItem(formatter)
					publishItems()
				}
			}
			else -> {
				value as IOException
			}
		}
	}
}
