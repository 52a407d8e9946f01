/*
 * Posts a LoadStartEvent carrying null through EventPoster whenever invoked.
 */
package app.actions2

import app.upload.events.LoadStartEvent

object EmptyActionLambda : Function0<Unit> {
    override fun invoke() {
        EventPoster.post(LoadStartEvent(null))
    }
}
