/*
 * Registers the survey dependencies in a Koin module. The installation store is picked by the
 * "isTestRun" property, and the installation manager and the cache repository are both built on
 * it. Three local sources are then passed together into the survey repository. Each entry is a
 * single, so it is created on first lookup and the same instance is shared after that.
 */
package app.di16

import android.app.Application
import app.error.InvalidInputException
import app.parse.ContextConfig
import app.parse.InstallationManager
import app.parse.InstallationStore
import app.parse.TestRunService
import app.push.PushStateLogger
import app.secrets.EncryptedSecrets
import datasource.AppDataStore
import datasource.CacheRepository
import datasource.PreferenceStore
import datasource.SurveyRepository
import org.koin.dsl.module

object SurveyModule {

    val surveyModule = module {
        single<InstallationStore> {
            // The property must be present in the Koin properties when this store is first
            // resolved, and the branch taken then is kept for the life of the container.
            if (getProperty<Boolean>("isTestRun"))
                TestRunService()
            else
                ContextConfig(
                    context = get(),
                    cryptoManager = EncryptedSecrets
                )
        }
        single {
            // Its dependencies are resolved by type, so it receives whichever InstallationStore
            // the branch above produced.
            InstallationManager(
                resourceResolver = get(),
                installationStore = get(),
                settings = get()
            )
        }
        single { PushStateLogger() }
        // This shares the one InstallationStore instance with the InstallationManager.
        single { CacheRepository(installationStore = get()) }
        single { PreferenceStore() }
        single {
            // Only the lookup of the Application is guarded; a missing Android context gets a clear error
            val application: Application = try {
                get()
            } catch (e: Exception) {
                throw InvalidInputException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
            }
            AppDataStore(application)
        }

        single {
            // The local sources are passed in a fixed order: cache first, then preferences, then
            // the Application-backed store.
            SurveyRepository(
                installationManager = get(),
                pushStateLogger = get(),
                localDataSources = listOf(
                    get<CacheRepository>(),
                    get<PreferenceStore>(),
                    get<AppDataStore>()
                )
            )
        }
    }
}
