/*
 * Picks its work by kind: 0 opens the filter screen with the orders list's current settings, 1
 * forwards back press to the product creation view model, and any other kind calls value as a file
 * supplier and returns its file.
 */
package app.orders.filter

import com.ecwid.android.products.creation.view.ProductCreatingFragment
import com.ecwid.android.ui.orders.filterorders.ui.FilteredOrdersListFragment
import java.io.File

internal class MultipleActions(private val value: Any, private val kind: Int) : Function0<Any> {

	@Suppress("UNCHECKED_CAST")
	override fun invoke(): Any {
		when (kind) {
			0 -> {
				val presenter = (value as FilteredOrdersListFragment).presenter
				val filterSettings = presenter.filterSettings
				// Without settings nothing is opened, but Unit is still returned.
				if (filterSettings != null) {
					presenter.navigator.openFilterOrdersFragment(filterSettings)
				}
				return Unit
			}
			1 -> {
				(value as ProductCreatingFragment).viewModel.onBackPressed()
				return Unit
			}
			else -> {
				val file = (value as () -> File).invoke()
				// check throws IllegalStateException unless the text after the file's last dot is
				// exactly preferences_pb.
				check(file.extension == "preferences_pb") {
					"File extension for file: $file does not match required extension for Preferences file: preferences_pb"
				}
				return file
			}
		}
	}
}
