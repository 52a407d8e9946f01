/*
 * Koin definition lambda that returns the RetrofitHolder object itself rather than building
 * anything, so each resolution yields the same holder. coreModule uses it as RetrofitHolder's
 * single definition.
 */
package app.di10

import app.core2.RetrofitHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class EmptyObjectFactory private constructor(arity: Int) : Lambda<RetrofitHolder>(arity), Function2<Scope, ParametersHolder, RetrofitHolder> {

  override fun invoke(scope: Scope, parameters: ParametersHolder): RetrofitHolder {
    return RetrofitHolder
  }

  companion object {

    internal val instance: EmptyObjectFactory by lazy { EmptyObjectFactory(2) }
  }
}
