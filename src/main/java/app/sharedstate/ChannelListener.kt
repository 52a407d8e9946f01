/*
 * Bridges constraint changes into a producer channel: each changed value becomes ConstraintsNotMet
 * with the controller's reason, or ConstraintsIdle when the constraint is met.
 */
package app.sharedstate

import app.work.constraints.ConstraintState
import app.work.constraints.Listener
import kotlinx.coroutines.channels.ProducerScope

class ChannelListener(
    private val controller: ConstraintController<Any?>,
    private val scope: ProducerScope<ConstraintState>,
) : Listener<Any?> {

    override fun onChanged(value: Any?) {
        val state = if (!controller.isMet(value)) {
            ConstraintState.ConstraintsNotMet(controller.reason())
        } else {
            ConstraintState.ConstraintsIdle
        }
        // trySend does not suspend; a failed send is dropped.
        scope.channel.trySend(state)
    }
}
