/*
 * Builds one module that binds each of five types, through single, to a definition from app.di10;
 * the module is made once, when the object is first accessed.
 */
package services

import api.ApiModule
import app.core2.RetrofitFactory
import app.di10.ApiModuleDefinition
import app.di10.HttpClientFactoryDefinition
import app.di10.KinesisInterceptorsDefinition
import app.di10.RetrofitFactoryDefinition
import app.di10.SimpleServiceDefinition
import app.logging.BodyLogger
import app.modules.ModuleBuilder
import app.network.HttpClientFactory
import app.network.KinesisInterceptors
import org.koin.core.module.Module

/** The network services: the HTTP clients, their interceptors and loggers, and Retrofit. */
object ServicesModule {
    val module: Module = ModuleBuilder.module {
        single<HttpClientFactory>(definition = HttpClientFactoryDefinition.instance)
        single<RetrofitFactory>(definition = RetrofitFactoryDefinition.instance)
        single<KinesisInterceptors>(definition = KinesisInterceptorsDefinition.instance)
        single<BodyLogger>(definition = SimpleServiceDefinition)
        // Unlike the lines above, this one constructs its definition, yet that happens only once,
        // because the module is built once.
        single<ApiModule>(definition = ApiModuleDefinition())
    }
}
