/*
 * Posts an ErrorEvent with a null label for any Throwable received.
 */
package app.actions2

import app.upload.events.ErrorEvent

object NullErrorLambda : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        EventPoster.post(ErrorEvent(null))
    }
}
