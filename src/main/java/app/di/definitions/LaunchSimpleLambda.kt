/*
 * Starts a deferred translations load on the owning model within the scope the caller passes in.
 */
package app.di.definitions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class LaunchSimpleLambda(private val owner: RemoteLocalizationModel) {
    operator fun invoke(scope: CoroutineScope): Deferred<*> = scope.async {
        owner.loadTranslations()
    }
}
