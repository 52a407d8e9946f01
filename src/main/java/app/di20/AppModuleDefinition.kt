/*
 * Registers AmazonUploader as a single instance in the given module.
 */
package app.di20

import org.koin.core.module.Module

object AppModuleDefinition : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.single<AmazonUploader>(definition = InstanceFactoryLambda)
    }
}
