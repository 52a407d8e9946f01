package app.paywall.di

import app.auth3.Analytics
import app.auth3.FeatureFlags
import app.auth3.SyncController
import com.google.android.play.core.appupdate.f_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs PaywallPreferences and TrialWorkerConfig from the same scope. f_2 is built fresh here, not
 * resolved from Koin.
 */
internal val paywallInteractorFactory = { scope: Scope, _: ParametersHolder ->
    PaywallModel(
        scope.get<PaywallPreferences>(),
        scope.get<Analytics>(),
        f_2(),
        scope.get<TrialWorkerConfig>(),
        scope.get<SyncController>(),
        scope.get<FeatureFlags>(),
    )
}
