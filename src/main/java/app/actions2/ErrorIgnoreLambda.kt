/*
 * Posts an IgnoredEvent for any Throwable, and discards the error itself.
 */
package app.actions2

import app.upload.events.IgnoredEvent

object ErrorIgnoreLambda : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        EventPoster.post(IgnoredEvent())
    }
}
