/*
 * Koin definition that creates KinesisInterceptors, taking its config argument from the scope.
 */
package app.di10

import app.network.KinesisInterceptors
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// dependency wrapper: inject NetworkLogger -> KinesisInterceptors
internal class KinesisInterceptorsDefinition : (Scope, ParametersHolder) -> KinesisInterceptors {
    companion object {
        val instance = KinesisInterceptorsDefinition()
    }

    /**
     * The config type is inferred from the KinesisInterceptors constructor; params is not read.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): KinesisInterceptors = KinesisInterceptors(config = scope.get())
}
