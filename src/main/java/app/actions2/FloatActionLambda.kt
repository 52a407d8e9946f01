/*
 * Converts any Number progress to Float and posts it as a FloatEvent.
 */
package app.actions2

import app.progress.emitter.FloatEvent

object FloatActionLambda : Function1<Number, Unit> {
    override fun invoke(progress: Number) {
        EventPoster.post(FloatEvent(progress.toFloat()))
    }
}
