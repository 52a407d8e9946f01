/*
 * Koin definition object that builds a DataRepository from a coroutine scope and a
 * RemoteDataSource, both resolved from the calling scope.
 */
package app.di10

import data.DataRepository
import data.QualifierNames
import data.RemoteDataSource
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RepositoryFactory : Lambda<DataRepository>(2), Function2<Scope, ParametersHolder, DataRepository> {

  override fun invoke(scope: Scope, parameters: ParametersHolder): DataRepository {
    // The coroutine scope is looked up under the REPOSITORY qualifier name, so an unqualified
    // CoroutineScope definition is not used here.
    val applicationScope: CoroutineScope = scope.get(named(QualifierNames.REPOSITORY))
    val remoteSource = scope.get<RemoteDataSource>()

    return DataRepository(applicationScope, remoteSource)
  }
}
