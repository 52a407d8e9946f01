/*
 * Koin factory that builds a new AmazonUploader and ignores the scope and parameters.
 */
package app.di20

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InstanceFactoryLambda : (Scope, ParametersHolder) -> AmazonUploader {
    override fun invoke(
        scope: Scope,
        args: ParametersHolder
    ): AmazonUploader {
        return AmazonUploader()
    }
}
