/*
 * Handles either a search query or a loaded orders page, chosen by pos. With pos 0 the text
 * becomes the selection view model's query and the selection reloads. Otherwise the page goes to
 * the listener as a page receiver, and after the last page the list size is checked against the
 * page's total.
 */
package app.orders.filter

import app.orders.page.OrdersPage
import app.paging.list.PageReceiver
import app.paging.list.PagedListController
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersSelectionFragment
import com.ecwid.android.utils.NonFatalExceptionsManager

internal class SearchOrPageHandler(
    val listener: Any,
    val pos: Int,
)
    : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (pos) {
            0 -> {
                (listener as FilterOrdersSelectionFragment).viewModel.let { viewModel ->
                    viewModel.query = arg as String?
                    viewModel.loadSelection()
                }
            }
            else -> {
                val page = arg as OrdersPage
                (listener as PageReceiver<*>).setLoadedPage(page)
                // Only the last page is checked, when the list should hold every order.
                if(page.isLastPage){
                    // Compare the stored total with what the list holds after the last page
                    val controller = listener as? PagedListController<*, *>
                    val expectedCount = controller?.pager?.count()
                    // For example, a total of 120 with 118 listed records a non-fatal error, and
                    // loading goes on.
                    if (page.totalCount != null && expectedCount != null && page.totalCount != expectedCount) {
                        val message =
                            "Orders inconsistency detected! Storage has ${page.totalCount} orders in total but list has $expectedCount after loading the last page."

                        NonFatalExceptionsManager.recordNonFatal(IllegalStateException(message))
                    }
                }
            }
        }
    }
}
