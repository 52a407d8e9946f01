/*
 * Koin definition that builds a ProgressViewModel from progress data supplied by the caller, plus
 * the repository and screen tracker resolved from the scope.
 */
package app.selectorders.di

object SelectOrdersProgressViewModelFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> app.orders.batch.ProgressViewModel {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): app.orders.batch.ProgressViewModel {
        // The caller must pass a SelectOrdersListProgressData as the first injection parameter,
        // read with elementAt at index 0; if it is missing or of another type, resolution fails.
        return app.orders.batch.ProgressViewModel(
            data = p2.elementAt<com.ecwid.android.ui.orders.selectorders.progress.data.SelectOrdersListProgressData>(0, com.ecwid.android.ui.orders.selectorders.progress.data.SelectOrdersListProgressData::class),
            selectOrdersRepository = p1.get(app.selectorders.di.SelectOrdersRepository::class, null, null),
            analyticsTracker = p1.get(app.selectorders.di.ScreenAnalyticsTracker::class, null, null)
        )
    }
}
