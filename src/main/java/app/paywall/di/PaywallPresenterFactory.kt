/*
 * Koin definition that builds a SignInViewModel from scope dependencies, the Analytics2 object and
 * an analytics source string taken from the call's parameters.
 */
package app.paywall.di

import app.analytics.Analytics2
import app.billing.resolution.BillingAvailabilityManager
import app.billing.resolution.SyncStateChecker
import app.paywall2.SignInDependencies
import app.paywall2.SignInViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Callers must pass the analytics source as the first parameter.
 */
internal val paywallPresenterFactory = { scope: Scope, p: ParametersHolder ->
    val (analyticsSource: String) = p
    SignInViewModel(
        scope.get<SignInDependencies>(),
        scope.get<BillingAvailabilityManager>(),
        scope.get<SyncStateChecker>(),
        Analytics2,
        analyticsSource,
    )
}
