/*
 * Koin definition that builds a new PaymentStatusStore on each call, with StatusService as its
 * status source and ChatState as its view, both resolved from the scope.
 */
package app.selectorders.di

object SelectOrdersPresenterFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> daldevo.PaymentStatusStore {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): daldevo.PaymentStatusStore {
        return daldevo.PaymentStatusStore(
            statusSource = p1.get(app.statuses.StatusService::class, null, null),
            view = p1.get(app.selectorders.di.ChatState::class, null, null)
        )
    }
}
