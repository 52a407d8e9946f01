/*
 * Koin definition function that assembles a CacheViewModel from dependencies resolved out of the
 * given scope and ignores any passed parameters. CacheKoinModule registers it with Kind.Factory,
 * so every lookup runs it again and builds a new view model. The CacheManager it resolves is also
 * a factory, while the PageRouter it receives is registered as a singleton. Each scope.get call
 * throws if its type has no definition reachable from this scope.
 */
package app.di19

import android.content.Context
import app.account.MultipleAccountService
import app.auth3.SyncController
import app.dashboard5.CacheManager
import app.di10.FeatureFlags
import app.di10.OnboardingSetupStore as RealmListFactory
import app.lifecycle.CacheViewModel
import app.lifecycle.PageRouter
import app.perf.ScreenTracker
import com.ecwid.android.EcwidApplication
import com.ecwid.android.utils.files.ClearCacheWorker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheCleanupFactory : Function2<Scope, ParametersHolder?, CacheViewModel> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder?,
    ): CacheViewModel {
        val context = scope.get<Context>()
        // The cast throws ClassCastException when the application context is not an
        // EcwidApplication, so this factory only works inside that application class.
        val app = context.applicationContext as EcwidApplication
        val workerCompanion = ClearCacheWorker
        val realmListFactory = scope.get<RealmListFactory>()
        val screenTracker = ScreenTracker
        val flags = scope.get<FeatureFlags>()
        val pageRouter = scope.get<PageRouter>()
        val cacheManager = scope.get<CacheManager>()
        val sync = scope.get<SyncController>()
        // This is the MultipleAccountService object reference itself, not an instance resolved
        // from the Koin scope.
        val accounts = MultipleAccountService
        val viewModel = CacheViewModel(
            app,
            realmListFactory,
            flags,
            pageRouter,
            cacheManager,
            sync,
            accounts,
        )
        return viewModel
    }
}
