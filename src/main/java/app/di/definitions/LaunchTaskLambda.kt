/*
 * Starts a deferred currencies load for the stored key on the owning model, inside the scope the
 * caller supplies.
 */
package app.di.definitions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class LaunchTaskLambda(private val owner: RemoteLocalizationModel, private val key: String) {
    operator fun invoke(scope: CoroutineScope): Deferred<*> = scope.async {
        owner.loadCurrencies(this@LaunchTaskLambda.key)
    }
}
