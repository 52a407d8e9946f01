/*
 * Deletes a saved orders filter when invoked with it. It logs a filter_deleted event, runs
 * FilterSettingsUpdater on the computation scheduler, and hands the result to a handler on the
 * main thread.
 */
package app.orders.list2

import app.orders.actions.OptionValueSelectionHandler as FilterResultHandler
import app.orders.actions.FilterSettingsUpdater
import app.orders.list.ConfirmOrderAction
import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings
import com.ecwid.android.orders.list.view.OrdersListFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Lambda

class RemoveFilterClickListener(val fragment: OrdersListFragment) : Lambda<Unit>(1),
    Function1<FilterStoreOrdersSettings, Unit> {

    override fun invoke(filter: FilterStoreOrdersSettings) {
        val orderListPresenter = fragment.viewModel
        orderListPresenter.analytics.trackGlobalEvent("filter_deleted")
        // Wraps the view model, and the handler built from it with kind 0 receives the deletion
        // result.
        val confirmOrderAction = ConfirmOrderAction(orderListPresenter)
        val ordersRepository = orderListPresenter.ordersStore.ordersRepository
        val filterResultHandler = FilterResultHandler(confirmOrderAction, 0)
        val filterSettingsUpdater: () -> Unit = FilterSettingsUpdater(ordersRepository, filter)
        // fromCallable defers the repository update until subscribe, so the work runs on a
        // computation thread and only the result callback runs on the main thread.
        Single.fromCallable(filterSettingsUpdater)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ filterResultHandler.invoke(it) }, { })
    }
}
