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
 * [ZenriFenPresenter] (loading, selection, delivery), whose [ZenriFenUpdate]s change the [ZenriFenState] that the
 * attached screens render, and whose [ChatState]s [ZenriFenNavigator] turns into navigation. Failures reach the
 * subscribed screens.
 */
class ZenriFenStore(private val viewType: ZenriFenState.ViewType) :
    MviPresenter<ZenriFenIntent, ZenriFenState, ZenriFenFailure> {

    private val store = object : MviStore<ZenriFenMessage, ZenriFenState, ZenriFenFailure>() {

        override fun createInitialState() = ZenriFenState(
            viewType = viewType,
            scheduledOrdersList = null,
            pendingOrdersList = null,
            scheduledOrdersInfo = OrdersListSummaryInfo(0.0, 0L),
            pendingOrdersInfo = OrdersListSummaryInfo(0.0, 0L),
            pendingOrdersCount = 0L,
            isLoading = true,
        )

        override fun createStateReducer(): Reducer<ZenriFenState, ZenriFenMessage> =
            object : Reducer<ZenriFenState, ZenriFenMessage>(ZenriFenMessage::class.java) {
                override fun reduce(state: ZenriFenState, action: ZenriFenMessage) =
                    (action as? ZenriFenUpdate)?.reduce(state) ?: state
            }

        override fun createSideEffects(): ActionHandler<ZenriFenMessage>? = null

        @Suppress("UNCHECKED_CAST")
        override fun createEffectHandler() =
            ZenriFenNavigator(ChatState::class.java) as ActionSinkHandler<ZenriFenMessage>

        override fun createMiddlewares(): Array<Middleware<ZenriFenMessage, ZenriFenState, ZenriFenFailure>> =
            arrayOf(ZenriFenPresenter())
    }

    /** Starts loading the orders of this view type. */
    fun initialize() = store.onAction(ZenriFenAction.LoadOrders)

    override fun onAction(action: ZenriFenIntent) {
        if (action is ZenriFenMessage) store.onAction(action)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(view: ScreenLifecycle<in ZenriFenState>) =
        store.addStateListener(view as ScreenLifecycle<ZenriFenState>)

    @Suppress("UNCHECKED_CAST")
    override fun detach(view: ScreenLifecycle<in ZenriFenState>) =
        store.removeStateListener(view as ScreenLifecycle<ZenriFenState>)

    @Suppress("UNCHECKED_CAST")
    override fun subscribe(listener: FragmentCallbacks<in ZenriFenFailure>) =
        store.addMessageListener(listener as FragmentCallbacks<ZenriFenFailure>)

    @Suppress("UNCHECKED_CAST")
    override fun unsubscribe(listener: FragmentCallbacks<in ZenriFenFailure>) =
        store.removeMessageListener(listener as FragmentCallbacks<ZenriFenFailure>)
}
