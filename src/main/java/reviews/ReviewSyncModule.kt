/*
 * Registers singleton bindings for review syncing with the module builder. Each binding builds its
 * object from dependencies resolved by type through get(). The repository and sync helper take the
 * API, storage and mapper bindings, so those types must resolve when they are first requested.
 */
package reviews

import com.ecwid.android.utils.NonFatalExceptionsManager
import app.core2.RetrofitHolder
import di.ModuleBuilder
import app.reviews.storage.ApiServiceFactory
import app.reviews.storage.ReviewEntityMapper
import app.reviews.storage.ReviewsRealmStorage

object ReviewSyncModule {

    internal val module =
        ModuleBuilder.create {
            single<ReviewRepository> {
                ReviewRepository(
                    api = get(),
                    dao = get(),
                    mapper = get(),
                )
            }

            single<ApiServiceFactory> {
                // The holder is resolved first, but the factory is created without it.
                get<RetrofitHolder>()
                ApiServiceFactory()
            }

            single<ReviewEntityMapper> {
                // The mapper receives the shared non-fatal exception manager from the container.
                val errorReporter = get<NonFatalExceptionsManager>()
                ReviewEntityMapper(
                    exceptionsManager = errorReporter
                )
            }

            single<ReviewsRealmStorage> {
                ReviewsRealmStorage(get())
            }

            // The helper's api, repository and mapper arguments are all resolved by their declared
            // parameter types.
            single<ReviewsSyncHelper> {
                ReviewsSyncHelper(
                    api = get(),
                    repository = get(),
                    mapper = get(),
                )
            }
        }
}
