package order.select.presenter

import android.os.Bundle
import app.paging.list.PagedListController
import app.views.setVisible
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.ui.selection2.view.order.OrderSelectFragment
import order.select.ClearSearchAction
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import orderevents.OrdersSyncCompleteEvent

/**
 * The order picker's presenter: the orders list that the fragment sets on start (read as pager by
 * the search handlers), the ids of the picked orders (SelectionToggleHandler keeps at most one)
 * and the view while the screen is started.
 */
class OrderSelectPresenter {
    var view: OrderSelectFragment? = null

    lateinit var listController: PagedListController<Order, String>

    val pager: PagedListController<Order, String>
        get() = listController

    val selectedIds: MutableSet<String> = LinkedHashSet()

    val selectedOrderIds: Set<String>
        get() = selectedIds

    val stateStore = StateStore()

    /** Closing the search clears its text and lists all orders again. */
    fun onSearchClose() = ClearSearchAction(this)()

    /** Orders synced while the picker is open show up in its list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrdersSyncComplete(event: OrdersSyncCompleteEvent) {
        listController.scheduleUpdate()
    }

    /** Undoes onStart: leaves the event bus and drops the view. */
    fun release() {
        EventBus.getDefault().unregister(this)
        view = null
    }

    /** Keeps the picked ids across re-creation; attach shows the done button for them. */
    inner class StateStore {
        fun restore(savedInstanceState: Bundle?) {
            savedInstanceState?.getStringArrayList(KEY_SELECTED_IDS)?.let {
                selectedIds.clear()
                selectedIds.addAll(it)
            }
        }

        fun save(outState: Bundle) {
            outState.putStringArrayList(KEY_SELECTED_IDS, ArrayList(selectedIds))
        }

        fun attach() {
            view?.run { doneButton.setVisible(selectedIds.isNotEmpty()) }
        }
    }

    companion object {
        private const val KEY_SELECTED_IDS = "selected_order_ids"
    }
}
