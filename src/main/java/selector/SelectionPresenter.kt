package selector

import app.selection.callbacks.CardListRefresher
import app.selection.callbacks.ClearActionReference
import app.selection.callbacks.SearchResultsHandler
import app.selection.callbacks.ShowListReference
import com.ecwid.android.ui.selection2.view.SelectDialogFragment
import com.ecwid.android.ui.selection2.view.accountsettings.SingleItemSelectFragment

/**
 * The presenter of a single-item selection screen ([fragment]): lists the items of its [getDataSource], narrows
 * them to the search query typed in the screen's card list, and hands the item tapped to [onItemSelected].
 * The screen attaches it when it starts ([onResume]) and detaches it when it stops ([onPause]).
 */
abstract class SelectionPresenter<F : SingleItemSelectFragment<*, T>, T : Any>(val fragment: F) {

    /** The screen that this presenter drives. */
    val view: F
        get() = fragment

    private var query = ""

    abstract fun getDataSource(): SelectionController.DataSource<T>

    abstract fun onItemSelected(item: T)

    abstract fun close()

    open fun onResume() = refreshItems()

    open fun onPause() {
    }

    open fun onSearchCleared(value: Any?) {
    }

    fun attachView(view: SelectDialogFragment<*, *>) = onResume()

    fun detachView() = onPause()

    fun getSearchFilter() = SearchFilter()

    /** Shows the items that match the current query (all of them while there is none). */
    fun refreshItems() = SearchResultsHandler(self())(query)

    /** Shows all items again. */
    fun resetItems() {
        query = ""
        fragment.submitItems(getDataSource().getItems())
    }

    fun searchButtonClick() = CardListRefresher(self())()

    fun voiceRecognitionButtonClick() = ClearActionReference(self())()

    fun closeSearchButtonClick() = ShowListReference(self())()

    fun searchQueryChanged(query: String) {
        this.query = query
        SearchResultsHandler(self())(query)
    }

    @Suppress("UNCHECKED_CAST")
    private fun self() = this as selection.SelectionPresenter

    inner class SearchFilter {
        fun filter(query: String): List<T> = getDataSource().search(query)
    }
}
