/*
 * Koin definition that builds a new SelectOrdersListFulfillmentStatusViewModel on each call,
 * resolving StatusService and ChatState from the scope and leaving the parameters holder unused.
 */
package app.selectorders.di

object SelectOrdersMapperFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> app.orders.fulfillment.SelectOrdersListFulfillmentStatusViewModel {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): app.orders.fulfillment.SelectOrdersListFulfillmentStatusViewModel {
        // Both lookups pass no qualifier and no parameters, so they take the unqualified
        // StatusService and ChatState definitions.
        return app.orders.fulfillment.SelectOrdersListFulfillmentStatusViewModel(
            service = p1.get(app.statuses.StatusService::class, null, null),
            source = p1.get(app.selectorders.di.ChatState::class, null, null)
        )
    }
}
