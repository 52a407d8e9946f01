/*
 * No-argument callback that shows the search toolbar on the fragment's card list; it throws if
 * cardList is null.
 */
package app.selection.callbacks

import selection.SelectionPresenter

class CardListRefresher(private val receiver: SelectionPresenter) : () -> Unit {
    override operator fun invoke() {
        val cardList = receiver.fragment.cardList;
        cardList!!.showSearchToolbar()
    }
}
