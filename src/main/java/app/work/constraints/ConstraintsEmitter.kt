/*
 * Watches the constraints of one WorkSpec and reports changes in them to a ConstraintsCallback.
 * run turns each controller that applies to the spec into a callback flow, merges them with
 * CombinedFlow, and passes each new merged state to the callback.
 */
package app.work.constraints

import app.sharedstate.ConstraintController
import app.sharedstate.StateCollector
import work.data.WorkSpec
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class ConstraintsEmitter(
    private val tracker: WorkConstraintsTracker,
    private val workSpec: WorkSpec,
    private val controller: ConstraintsCallback
) {

    suspend fun run() {
        val flows = tracker.controllers
            .filter { it.hasConstraint(workSpec) }
            .map { controller: ConstraintController<*> ->
                // The collector adds a listener, sends each state and waits until the flow closes.
                callbackFlow<ConstraintState> { StateCollector(controller as ConstraintController<Any?>).run { collect() } }
            }

        // distinctUntilChanged means the callback hears only real transitions, not every update
        // that repeats the current merged state.
        CombinedFlow(flows.toTypedArray()).distinctUntilChanged().collect(ConstraintStateCollector(controller, workSpec))
    }

    class ConstraintStateCollector(
        private val controller: ConstraintsCallback,
        private val workSpec: WorkSpec
    ) : FlowCollector<ConstraintState> {

        override suspend fun emit(value: ConstraintState) {
            controller.onConstraintsStateChanged(workSpec, value)
        }
    }
}
