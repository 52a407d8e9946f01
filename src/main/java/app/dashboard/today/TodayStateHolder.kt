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
    private val scope = CoroutineScope(Dispatchers.IO)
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

    private fun onStateUpdated(state: TodayState) {
        c_2.b().h(state)
    }
}
