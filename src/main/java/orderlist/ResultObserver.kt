/*
 * Feeds the orders model's sync results to the list presenter and turns each result into a state
 * check, a reload, an error display or a list refresh.
 */
package orderlist

import app.orders4.OrdersModel
import kotlinx.coroutines.flow.FlowCollector
import ordersync.ChatState

class ResultObserver(private val presenter: OrdersListPresenter) {
    /**
     * Suspends while the orders model's sync results keep coming. Each value is handled by ResultCollector.
     */
    suspend fun observe() {
        val collector = ResultCollector(presenter)
        OrdersModel.syncResultsFlow.collect(collector)
    }

    class ResultCollector(private val presenter: OrdersListPresenter) : FlowCollector<ChatState> {
        override suspend fun emit(value: ChatState) {
            val result = value
            when {
                result == ChatState.ORDERS -> {
                    presenter.updateViewState()
                }

                result == ChatState.NONE -> {
                    presenter.reloadOrders()
                }

                result == ChatState.ERROR -> {
                    presenter.view?.showError()
                }

                // EMPTY reloads, shows the error and redraws the list; any other value takes no
                // branch here.
                result == ChatState.EMPTY -> {
                    presenter.reloadOrders()
                    presenter.view?.showError()
                    presenter.view?.refreshList()
                }
            }
            // Every result except NONE also recounts the subtitle, including values that matched
            // no branch.
            if (result != ChatState.NONE) {
                presenter.fetchOrders()
            }
        }
    }
}
