/*
 * Hides a private MviStore behind the screen-facing presenter interface, built once per instance
 * from this instance's view type. Messages go to the presenter as the only middleware, to the
 * reducer, and to the navigator as effect handler. initialize starts the first load by sending
 * LoadOrders.
 */
package zenrifen

import com.ecwid.android.data.orders.objects.OrdersListSummaryInfo
import mvi.ActionHandler
import mvi.ActionSinkHandler
import mvi.FragmentCallbacks
import mvi.Middleware
import mvi.MviPresenter
import mvi.MviStore
import mvi.Reducer
import mvi.ScreenLifecycle

/**
 * The pickup schedule's store for one view type, as the schedule screen holds it: the screen's intents go to
 * [PickupSchedulePresenter] (loading, selection, delivery), whose [PickupScheduleUpdate]s change the [PickupScheduleState] that the
 * attached screens render, and whose [ChatState]s [PickupScheduleNavigator] turns into navigation. Failures reach the
 * subscribed screens.
 */
class PickupScheduleStore(private val viewType: PickupScheduleState.ViewType) :
    MviPresenter<PickupScheduleIntent, PickupScheduleState, PickupScheduleFailure> {

    private val store = object : MviStore<PickupScheduleMessage, PickupScheduleState, PickupScheduleFailure>() {

        // Both lists start null, so the presenter builds the list for the view type on its first
        // load. Both summaries start at zero, and isLoading starts true.
        override fun createInitialState() = PickupScheduleState(
            viewType = viewType,
            scheduledOrdersList = null,
            pendingOrdersList = null,
            scheduledOrdersInfo = OrdersListSummaryInfo(0.0, 0L),
            pendingOrdersInfo = OrdersListSummaryInfo(0.0, 0L),
            pendingOrdersCount = 0L,
            isLoading = true,
        )

        override fun createStateReducer(): Reducer<PickupScheduleState, PickupScheduleMessage> =
            object : Reducer<PickupScheduleState, PickupScheduleMessage>(PickupScheduleMessage::class.java) {
                // Actions, events and navigation states leave the state as it is; each
                // PickupScheduleUpdate computes its own next state.
                override fun reduce(state: PickupScheduleState, action: PickupScheduleMessage) =
                    (action as? PickupScheduleUpdate)?.reduce(state) ?: state
            }

        override fun createSideEffects(): ActionHandler<PickupScheduleMessage>? = null

        // The navigator is built for ChatState only; the unchecked cast lets it stand where the
        // store expects a handler for all its messages.
        @Suppress("UNCHECKED_CAST")
        override fun createEffectHandler() =
            PickupScheduleNavigator(ChatState::class.java) as ActionSinkHandler<PickupScheduleMessage>

        override fun createMiddlewares(): Array<Middleware<PickupScheduleMessage, PickupScheduleState, PickupScheduleFailure>> =
            arrayOf(PickupSchedulePresenter())
    }

    /** Starts loading the orders of this view type. */
    fun initialize() = store.onAction(PickupScheduleAction.LoadOrders)

    /**
     * Intents that are not PickupScheduleMessage are dropped silently; each PickupScheduleAction
     * is both.
     */
    override fun onAction(action: PickupScheduleIntent) {
        if (action is PickupScheduleMessage) store.onAction(action)
    }

    /**
     * The cast narrows the in-projected view to the store's exact listener type; state reaches
     * screens here, failures through subscribe.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attach(view: ScreenLifecycle<in PickupScheduleState>) =
        store.addStateListener(view as ScreenLifecycle<PickupScheduleState>)

    @Suppress("UNCHECKED_CAST")
    override fun detach(view: ScreenLifecycle<in PickupScheduleState>) =
        store.removeStateListener(view as ScreenLifecycle<PickupScheduleState>)

    @Suppress("UNCHECKED_CAST")
    override fun subscribe(listener: FragmentCallbacks<in PickupScheduleFailure>) =
        store.addMessageListener(listener as FragmentCallbacks<PickupScheduleFailure>)

    @Suppress("UNCHECKED_CAST")
    override fun unsubscribe(listener: FragmentCallbacks<in PickupScheduleFailure>) =
        store.removeMessageListener(listener as FragmentCallbacks<PickupScheduleFailure>)
}
