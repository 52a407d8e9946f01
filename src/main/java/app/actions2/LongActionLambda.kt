/*
 * Posts a LongEvent carrying the Long value fixed at construction.
 */
package app.actions2

import app.upload.events.LongEvent

class LongActionLambda(private val value: Long) : Function0<Unit> {
    override fun invoke() {
        EventPoster.post(LongEvent(value))
    }
}
