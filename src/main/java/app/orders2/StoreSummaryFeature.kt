/*
 * Builds the store summary MVI store. The first state comes from cached longs in the STORE_SUMMARY
 * preference file. StoreSummaryHandler is the only middleware, and it computes fresh counts.
 * CartReducer, given StoreSummaryUpdate, turns its results into new states. Screens subscribe
 * through attach and detach, which keep each consumer's listener in a map so the same listener
 * object can be removed later.
 */
package app.orders2

import app.account.PreferencesProvider
import app.mvi.StateConsumer
import app.product.model.IntResult
import app.summary.AbandonedOrdersSummary
import app.summary.OrdersSummary
import mvi.ActionHandler
import mvi.ActionSinkHandler
import mvi.MviStore
import mvi.NotificationPreferences
import mvi.Reducer
import mvi.ScreenLifecycle

class StoreSummaryFeature : MviStore<StoreSummaryAction, StoreSummaryState, Any>() {
    /** The screens that show the summary, each with the listener that hands it every new state. */
    private val consumers = HashMap<StateConsumer, ScreenLifecycle<StoreSummaryState>>()

    /** The consumer gets the current state at once and then every new one, until [detach]. */
    fun attach(consumer: StateConsumer) {
        val listener = object : ScreenLifecycle<StoreSummaryState> {
            override fun render(state: StoreSummaryState) = consumer.setState(state)
        }
        // The map entry is what lets detach find the exact listener object that was registered.
        consumers[consumer] = listener
        addStateListener(listener)
    }

    fun detach(consumer: StateConsumer) {
        // remove returns null for a consumer that was never attached, so detaching it does
        // nothing.
        consumers.remove(consumer)?.let(::removeStateListener)
    }

    override fun createSideEffects(): ActionHandler<StoreSummaryAction> {
        // Passes ReceivedSummaryAction's class to AbandonedCartsPresenter and casts the result to
        // a handler of all summary actions.
        return AbandonedCartsPresenter(ReceivedSummaryAction::class.java) as ActionHandler<StoreSummaryAction>
    }

    override fun createInitialState(): StoreSummaryState {
        val preferences = PreferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.STORE_SUMMARY)
        // Every key defaults to 0 when absent, so on first launch all counts start at zero until
        // the handler writes real values under these same keys.
        val ordersProcessing = preferences.getLong("orders_processing", 0)
        val ordersNew = preferences.getLong("orders_new", 0)
        val ordersNotShipped = preferences.getLong("orders_not_shipped", 0)
        val ordersNotPaid = preferences.getLong("orders_not_paid", 0)
        val ordersForPickup = preferences.getLong("orders_for_pickup", 0)
        val ordersForTodayPickup = preferences.getLong("orders_for_today_pickup", 0)
        // The argument order here (new, not shipped, not paid, processing, pickup, today pickup)
        // differs from the read order above; keep it matched to the constructor.
        val ordersSummary = OrdersSummary(
            ordersNew,
            ordersNotShipped,
            ordersNotPaid,
            ordersProcessing,
            ordersForPickup,
            ordersForTodayPickup
        )
        // The cached low-stock product count, wrapped as the products part of the state.
        val products = IntResult(preferences.getLong("products_low_stock", 0))
        val abandonedCarts = preferences.getLong("abandoned_carts", 0)
        // The total is stored as the raw bits of the double value
        val abandonedCartsTotal = Double.fromBits(preferences.getLong("abandoned_carts_total", 0))
        val abandonedCartsSummary = AbandonedOrdersSummary(abandonedCarts, abandonedCartsTotal)

        return StoreSummaryState(ordersSummary, products, abandonedCartsSummary)
    }

    override fun createMiddlewares(): Array<NotificationPreferences<StoreSummaryAction, StoreSummaryState, Any>> {
        return arrayOf(StoreSummaryHandler())
    }

    override fun createStateReducer(): Reducer<StoreSummaryState, StoreSummaryAction> {
        @Suppress("UNCHECKED_CAST")
        return CartReducer(StoreSummaryUpdate::class.java) as Reducer<StoreSummaryState, StoreSummaryAction>
    }

    override fun createEffectHandler(): ActionSinkHandler<StoreSummaryAction>? {
        // No separate effect handler; all side work happens in the StoreSummaryHandler middleware.
        return null
    }
}
