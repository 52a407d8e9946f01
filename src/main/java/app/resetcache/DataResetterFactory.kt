/*
 * Returns the Koin factory lambda that builds a DataResetter. Only SyncController comes from the
 * Koin scope, and the parameters holder is ignored. The other collaborators are objects referenced
 * directly, shared instances fetched from their holders, or new objects made per call.
 */
package app.resetcache

import app.account.PreferencesProvider
import app.auth3.SyncController
import app.events.EventBus
import app.plan.Analytics
import app.prefs.PreferencesStore
import app.rating.PreferencesHolder
import app.realm2.RealmHelper
import app.sync2.SyncService
import lateststats.LatestStatsStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DataResetterFactory {

    companion object {

        @JvmStatic
        fun getInstance(): (Scope, ParametersHolder) -> DataResetter {
            return { scope, it ->
                DataResetter(
                    PreferencesProvider,
                    scope.get<SyncController>(),
                    SyncService,
                    RealmHelper,
                    PreferencesHolder().apply {
                        // The holder gets a fresh PreferencesStore before DataResetter reads store
                        // in clearPreferences.
                        store = PreferencesStore()
                    },
                    Analytics.Holder.instance,
                    EventBus.getInstance(),
                    LatestStatsStorage(),
                )
            }
        }
    }
}
