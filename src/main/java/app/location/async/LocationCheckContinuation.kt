/*
 * Suspending block that checks q with the owner's location checker and reports the boolean result.
 */
package app.location.async

import kotlinx.coroutines.CoroutineScope

class LocationCheckContinuation(
    val owner: LockScreenViewModel,
    val q: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val result = owner.locationChecker.check(q)

        // The listener is read only after the check finishes, and a null listener drops the
        // result.
        owner.listener?.let {
            if (result) it.onSuccess() else it.onFailure()
        }

    }

}
