/*
 * Builds IxviVoStorage around the SyncController resolved from the scope, which RootModules binds
 * to the StoreStateHolder object.
 */
package app.di10

import app.auth3.SyncController
import ixvivo.IxviVoStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IxviVoStorageDefinition : (Scope, ParametersHolder) -> IxviVoStorage {
    override fun invoke(scope: Scope, holder: ParametersHolder): IxviVoStorage {
        return IxviVoStorage(scope.get<SyncController>())
    }
}
