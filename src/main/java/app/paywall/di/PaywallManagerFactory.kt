package app.paywall.di

import android.content.Context
import app.auth3.SyncController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Bound as a single, so every resolver shares one TrialWorkerConfig.
 */
internal val paywallManagerFactory = { scope: Scope, _: ParametersHolder ->
    TrialWorkerConfig(
        scope.get<Context>(),
        scope.get<SyncController>(),
        scope.get<TrialInfo>(),
    )
}
