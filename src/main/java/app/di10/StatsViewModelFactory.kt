/*
 * Koin definition lambda that builds a LatestStatsProvider without consulting its scope or
 * parameters. Each call creates a new LatestStatsApi and LatestStatsStorage and passes in the
 * NonFatalExceptionsManager object and the user properties of Analytics2.
 */
package app.di10

import app.analytics.Analytics2
import com.ecwid.android.data.lateststats.api.network.LatestStatsApi
import com.ecwid.android.utils.NonFatalExceptionsManager
import kotlin.jvm.internal.Lambda
import lateststats.LatestStatsStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import stats.LatestStatsProvider

internal class StatsViewModelFactory private constructor(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {

  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    return LatestStatsProvider(
      latestStatsApi = LatestStatsApi(),
      latestStatsStorage = LatestStatsStorage(),
      nonFatalExceptionsManager = NonFatalExceptionsManager,
      userProperties = Analytics2.userProperties,
    )
  }

  companion object {

    /**
     * Arity 2 matches invoke's scope and parameters arguments, and the instance is created on
     * first access.
     */
    internal val instance: StatsViewModelFactory by lazy { StatsViewModelFactory(2) }
  }
}
