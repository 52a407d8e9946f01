/*
 * Starts, in the caller's scope, a deferred load of countries for the stored key through the
 * owning model.
 */
package app.di.definitions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class LaunchJobLambda(private val owner: RemoteLocalizationModel, private val key: String) {
    operator fun invoke(scope: CoroutineScope): Deferred<*> = scope.async {
        owner.loadCountries(this@LaunchJobLambda.key)
    }
}
