/*
 * Posts an ErrorEvent tagged with the constructor's label, without forwarding the Throwable.
 */
package app.actions2

import app.upload.events.ErrorEvent

class ErrorReportLambda(private val label: String) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        EventPoster.post(ErrorEvent(label))
    }
}
