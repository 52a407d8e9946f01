package messages

import app.search.OrdersListView

/** A screen that answers feedback events on its own view and handles the back press itself. */
interface MessageView : OrdersListView {
    fun handleBack()
}
