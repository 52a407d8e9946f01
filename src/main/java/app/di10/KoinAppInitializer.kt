/*
 * Sets up a Koin application in a fixed order: it sets a test-run property, installs an
 * error-level Android logger, loads a module that registers the application, initializes
 * WorkManager with a Koin-backed worker factory, and then adds the app modules. WorkManager takes
 * its Context from Koin's root scope, so the application module must be loaded before that step.
 */
package app.di10

import android.content.Context
import androidx.work.Configuration
import app.di2.ApplicationModule
import org.koin.androidx.workmanager.factory.KoinWorkerFactory as WorkInterceptor
import app.modules.ModuleBuilder as ModuleDsl
import androidx.work.DelegatingWorkerFactory as CompositeWorkerFactory
import androidx.work.WorkManager as WorkInitializer
import com.ecwid.android.EcwidApplication
import koin.logging.AndroidKoinLogger
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.logger.Level

/**
 * Configures the Koin application: properties, logger, Android context,
 * WorkManager with the Koin worker factory and the application modules.
 */
class KoinAppInitializer(private val application: EcwidApplication) :
    Function1<KoinApplication, Unit> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(koin: KoinApplication) {

        koin.properties(mapOf("isTestRun" to false))

        val logLevel = Level.ERROR
        // With the level at ERROR, the INFO check below is false and the message is skipped.
        koin.koin.setupLogger(AndroidKoinLogger(logLevel))

        if (koin.koin.logger.isAt(Level.INFO)) koin.koin.logger.info("[init] declare Android Context")

        // Registers the application as the Android context
        koin.koin.loadModules(listOf(ModuleDsl.module(ApplicationModule(application))))

        val workerFactory = CompositeWorkerFactory()
        // The delegating factory can hold more factories beside the Koin one.
        workerFactory.addFactory(WorkInterceptor())
        val configuration = Configuration.Builder().setWorkerFactory(workerFactory).build()
        WorkInitializer.initialize(
            koin.koin.scopeRegistry.rootScope.get<Context>(),
            configuration
        )

        // These modules are added last, after WorkManager is initialized.
        koin.modules(AppModules2.modules)
    }

}
