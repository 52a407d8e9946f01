/*
 * Reacts to load-complete and received-summary actions. It counts orders or low-stock products
 * from the user Realm inside executeOnComputation blocks. It caches each count as a long under the
 * keys StoreSummaryFeature.createInitialState reads, then dispatches a StoreSummaryUpdate for the
 * reducer. Abandoned carts arrive already computed, so they are only cached and forwarded.
 * Orders-loaded and refresh also call AbandonedCartSync.syncLatest(). StoreSummaryUpdate actions
 * are passed over here, since they are meant for the reducer.
 */
package app.orders2

import ralrelio.AbandonedCartSync
import app.core2.PreferencesDateUtils
import app.orders.OrderStatsCollector
import app.orders.OrdersStorage
import app.orders4.PostOrderLoadedOrCountLambda
import app.product.model.IntResult
import app.products.query.ProductStorage
import app.realm2.LegacyRealm
import app.summary.OrdersSummary
import mvi.AsyncEffect
import mvi.ErrorContext
import mvi.MviStore

internal class StoreSummaryHandler : AsyncEffect<StoreSummaryAction, StoreSummaryState, Any>() {

    /**
     * Holds the preferences that every computed count is written to before it is dispatched.
     */
    private val abandonedCartsPrefs = OrdersPreferences()
    private val productsSource = ProductStorage()
    private val ordersSource = OrdersStorage()

    override fun handle(action: StoreSummaryAction, state: StoreSummaryState, dispatcher: ErrorContext<StoreSummaryAction, Any>) {
        val ssAction = action as StoreSummaryAction
        val ssState = state as StoreSummaryState

        // Dispatches on the action's type. Inside each branch only the listed values do anything;
        // other subtypes fall through without effect.
        when (ssAction) {
            is CartState -> {
                when(ssAction)
                {
                    // Only the CartStateLoaded singleton is matched; other CartState values are
                    // ignored.
                    CartState.CartStateLoaded.INSTANCE ->
                    {
                        executeOnComputation(ssAction, ssState, dispatcher){
                            // Runs OrderStatsCollector over ordersSource against the user Realm
                            // and casts the result to OrdersSummary.
                            val summary: OrdersSummary = LegacyRealm.readUserRealm(
                                OrderStatsCollector(
                                    ordersSource,
                                    0
                                )
                            ) as OrdersSummary
                            // Cached under the keys createInitialState reads, so the next start
                            // shows these counts before any recomputation.
                            PreferencesDateUtils.putLongPref(abandonedCartsPrefs.preferences, "orders_processing", summary.ordersProcessing)
                            PreferencesDateUtils.putLongPref(abandonedCartsPrefs.preferences, "orders_new", summary.ordersNew)
                            PreferencesDateUtils.putLongPref(abandonedCartsPrefs.preferences, "orders_not_shipped", summary.ordersNotShipped)
                            PreferencesDateUtils.putLongPref(abandonedCartsPrefs.preferences, "orders_not_paid", summary.ordersNotPaid)
                            PreferencesDateUtils.putLongPref(abandonedCartsPrefs.preferences, "orders_for_pickup", summary.ordersForPickup)
                            PreferencesDateUtils.putLongPref(abandonedCartsPrefs.preferences, "orders_for_today_pickup", summary.ordersForTodayPickup)
                            // The summary reaches the state only through this update action and
                            // the reducer.
                            dispatcher.onAction(StoreSummaryUpdate.SetOrdersSummary(summary))
                        }
                    }
                }
            }
            is BaseOrdersState -> {
                when(ssAction)
                {
                    BaseOrdersState.OrdersStateLoaded.INSTANCE -> {
                        // Orders-loaded starts two separate jobs, one for orders and one for low
                        // stock, then the sync. Each job caches and dispatches its own result
                        // independently.
                        executeOnComputation(ssAction, ssState, dispatcher) {
                            val summary: OrdersSummary = LegacyRealm.readUserRealm(OrderStatsCollector(ordersSource, 0)) as OrdersSummary
                            PreferencesDateUtils.putLongPref(abandonedCartsPrefs.preferences, "orders_processing", summary.ordersProcessing)
                            PreferencesDateUtils.putLongPref(abandonedCartsPrefs.preferences, "orders_new", summary.ordersNew)
                            PreferencesDateUtils.putLongPref(abandonedCartsPrefs.preferences, "orders_not_shipped", summary.ordersNotShipped)
                            PreferencesDateUtils.putLongPref(abandonedCartsPrefs.preferences, "orders_not_paid", summary.ordersNotPaid)
                            PreferencesDateUtils.putLongPref(abandonedCartsPrefs.preferences, "orders_for_pickup", summary.ordersForPickup)
                            PreferencesDateUtils.putLongPref(abandonedCartsPrefs.preferences, "orders_for_today_pickup", summary.ordersForTodayPickup)
                            dispatcher.onAction(StoreSummaryUpdate.SetOrdersSummary(summary))
                        }
                        executeOnComputation(ssAction, ssState, dispatcher) {
                            val summary: IntResult =
                                LegacyRealm.readUserRealm(PostOrderLoadedOrCountLambda(productsSource, 1)) as IntResult
                            PreferencesDateUtils.putLongPref(abandonedCartsPrefs.preferences, "products_low_stock", summary.value)
                            dispatcher.onAction(StoreSummaryUpdate.SetProductsSummary(summary))
                        }
                        // Called directly in handle, not inside a computation job.
                        AbandonedCartSync.syncLatest()
                    }
                }
            }

            is ReceivedSummaryAction -> {
                when (ssAction) {
                    ReceivedSummaryAction.ReceivedOrdersSummary -> {
                        // Same work as the orders-loaded orders job, triggered by an explicit
                        // request.
                        executeOnComputation(ssAction, ssState, dispatcher) {
                            val summary: OrdersSummary = LegacyRealm.readUserRealm(OrderStatsCollector(ordersSource, 0)) as OrdersSummary
                            PreferencesDateUtils.putLongPref(abandonedCartsPrefs.preferences, "orders_processing", summary.ordersProcessing)
                            PreferencesDateUtils.putLongPref(abandonedCartsPrefs.preferences, "orders_new", summary.ordersNew)
                            PreferencesDateUtils.putLongPref(abandonedCartsPrefs.preferences, "orders_not_shipped", summary.ordersNotShipped)
                            PreferencesDateUtils.putLongPref(abandonedCartsPrefs.preferences, "orders_not_paid", summary.ordersNotPaid)
                            PreferencesDateUtils.putLongPref(abandonedCartsPrefs.preferences, "orders_for_pickup", summary.ordersForPickup)
                            PreferencesDateUtils.putLongPref(abandonedCartsPrefs.preferences, "orders_for_today_pickup", summary.ordersForTodayPickup)
                            dispatcher.onAction(StoreSummaryUpdate.SetOrdersSummary(summary))
                        }
                    }
                    ReceivedSummaryAction.ReceivedProductsSummary -> {
                        executeOnComputation(ssAction, ssState, dispatcher) {
                            val summary: IntResult =
                                LegacyRealm.readUserRealm(PostOrderLoadedOrCountLambda(productsSource, 1)) as IntResult
                            PreferencesDateUtils.putLongPref(abandonedCartsPrefs.preferences, "products_low_stock", summary.value)
                            dispatcher.onAction(StoreSummaryUpdate.SetProductsSummary(summary))
                        }
                    }
                    ReceivedSummaryAction.ReceivedRefresh -> {
                        // Refresh recomputes nothing locally; it only starts the abandoned-carts
                        // sync.
                        AbandonedCartSync.syncLatest()
                    }
                    is ReceivedSummaryAction.ReceivedAbandonedCartsSummary -> {
                        // The summary arrives already computed, so it is cached and forwarded on
                        // the calling thread with no computation job.
                        with(ssAction.abandonedCartsSummary) {
                            PreferencesDateUtils.putLongPref(abandonedCartsPrefs.preferences, "abandoned_carts", abandonedOrdersCount)
                            // The total is stored as the raw bits of the double value
                            val editor = abandonedCartsPrefs.preferences.edit()
                            // A null total is stored as 0.0. Its raw bits are 0, which
                            // createInitialState decodes back to 0.0.
                            editor.putLong("abandoned_carts_total", (abandonedOrdersTotalRedeemSum ?: 0.0).toRawBits())
                            // apply writes to disk asynchronously; the in-memory preferences
                            // update at once.
                            editor.apply()
                            // Forwards the received object as is, so the state may hold a null
                            // total while the cache holds 0.0.
                            dispatcher.onAction(StoreSummaryUpdate.SetAbandonedCartsSummary(ssAction.abandonedCartsSummary))
                        }
                    }
                }
            }

            is StoreSummaryUpdate -> {
            }
        }
    }

    /**
     * Nothing is dispatched on failure, so the state keeps its last values.
     */
    override fun onError(e: Throwable, action: StoreSummaryAction, state: StoreSummaryState, context: ErrorContext<StoreSummaryAction, Any>) {
        // Errors are ignored.
    }
}
