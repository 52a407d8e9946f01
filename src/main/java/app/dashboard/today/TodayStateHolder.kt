package app.dashboard.today

import app.account.CacheStateListener
import app.concurrent.StateHolder
import app.orders.OrdersStorage
import app.core2.UnitCallable
import app.core2.UnitConsumer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import um0.c_2

object TodayStateHolder : CacheStateListener {
    private var job: Job? = null

    /**
     * Registration happens on first access of the object; invalidations before that are not
     * received.
     */
    init {
        CacheStateListener.register(this)
    }

    private val stateStore = OrdersStorage()
    val scope = CoroutineScope(Dispatchers.IO)

    /** The settings load that the presenter started last; it cancels it before starting another. */
    var settingsJob: Job? = null
    internal val state = StateHolder(
        onUpdate = { TodayState.getInitialState() },
        onChanged = ::onStateUpdated,
    )

    fun loadInitialData() {
        // subscribe returns at once; getSettings runs on the computation scheduler.
        Single.fromCallable(UnitCallable { getSettings() })
            .subscribeOn(Schedulers.computation())
            .subscribe(UnitConsumer.INSTANCE)
    }

    override fun onCacheInvalidated() {
        // The pending job is cancelled and dropped before the cached state is cleared.
        job?.cancel()
        job = null
        // Cleared under the holder's lock so it cannot interleave with an update holding the same
        // lock.
        synchronized(state.lock) {
            state.stateRef.set(null)
        }
    }

    fun updateState(updater: (TodayState) -> TodayState) {
        state.update(updater)
    }

    /** The shared state's holder, under the name that the presenter reads. */
    val stateHolder get() = state

    fun update(updater: (TodayState) -> TodayState) = updateState(updater)

    /** Reloads what the dashboard counts, off the main thread. */
    fun refresh() = loadInitialData()

    suspend fun loadSettings() = withContext(Dispatchers.IO) { getSettings() }

    /** Takes the stored orders' count into the state. */
    private fun getSettings() = updateState { it.copy(ordersCount = stateStore.size()) }

    private fun onStateUpdated(state: TodayState) {
        c_2.b().h(state)
    }
}
