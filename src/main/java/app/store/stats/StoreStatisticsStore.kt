/*
 * Holds the one statistics state shared with the screen and publishes every change as a sticky bus
 * event. The initial state comes from the statistics preferences, and cache invalidation discards
 * it.
 */
package app.store.stats

import app.account.CacheStateListener
import app.account.PreferencesProvider
import app.concurrent.StateHolder
import app.core2.PreferencesDateUtils
import app.datefilter.DateRangePeriod
import app.orders.actions.OrdersRepository
import org.greenrobot.eventbus.EventBus

object StoreStatisticsStore : CacheStateListener {

    /**
     * Runs on first access to the object, so invalidation reaches it only once something has
     * touched the store.
     */
    init {
        CacheStateListener.Registry.register(this)
    }

    val eventBus = OrdersRepository()

    /**
     * A stored period name that matches no enum constant, or no name at all, falls back to
     * LIFETIME; missing dates fall back to the current time.
     */
    val stateHolder = StateHolder(
        onUpdate = {
            val defaultState = StoreStatisticsState()
            val preferences = PreferencesProvider
                .getPreferences(PreferencesProvider.PreferenceFile.STORE_STATISTICS)
            defaultState.copy(
                period = preferences.getString("selected_period", null)
                    ?.let { periodName -> DateRangePeriod.values().firstOrNull { period -> period.name == periodName } }
                    ?: defaultState.period,
                periodStartDate = PreferencesDateUtils.getDate(preferences, "period_start_date") ?: defaultState.periodStartDate,
                periodEndDate = PreferencesDateUtils.getDate(preferences, "period_end_date") ?: defaultState.periodEndDate
            )
        },
        onChanged = { state -> EventBus.getDefault().postSticky(state) },
    )

    override fun onCacheInvalidated() {
        synchronized(stateHolder.lock) {
            stateHolder.reference.set(null)
        }
        EventBus.getDefault().removeStickyEvent(StoreStatisticsState::class.java)
    }
}
