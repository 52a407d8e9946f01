/*
 * Registers two Koin singletons on the given module: BannerModule through ServiceFactoryLambda and
 * PaymentsBannerTracker through PresenterFactoryLambda.
 */
package app.di12

import app.promo2.BannerModule
import torvatix.PaymentsBannerTracker
import org.koin.core.module.Module

object ContactsModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<BannerModule>(definition = ServiceFactoryLambda)
        module.single<PaymentsBannerTracker>(definition = PresenterFactoryLambda)
    }
}
