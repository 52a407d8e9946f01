/*
 * Holds one controller for each of the constraint checks and gives a synchronous answer to whether
 * a WorkSpec may run now.
 */
package app.work.constraints

import app.sharedstate.BatteryChargingController
import app.sharedstate.BatteryNotLowController
import app.sharedstate.ConstraintController
import app.sharedstate.NetworkConnectedController
import app.sharedstate.NetworkNotMeteredController
import app.sharedstate.NetworkUnmeteredController
import app.sharedstate.StorageController
import app.sharedstate.StorageNotLowController
import work.data.WorkSpec
import logging.Logger2
import state.ConstraintTrackers

class WorkConstraintsTracker(trackers: ConstraintTrackers) {

    /**
     * The storage tracker is shared by two controllers and the network tracker by three.
     */
    val controllers: List<ConstraintController<*>> = with(trackers) {
        listOf(
            BatteryNotLowController(batteryNotLow),
            BatteryChargingController(batteryCharging),
            StorageController(storage),
            NetworkConnectedController(network),
            StorageNotLowController(storage),
            NetworkNotMeteredController(network),
            NetworkUnmeteredController(network)
        )
    }

    /**
     * Reads the current value of each applicable tracker with load. It returns true only when no
     * applicable controller reports constrained. If two controllers report constrained, their
     * class names are logged joined by ", " and the result is false.
     */
    fun canExecute(workSpec: WorkSpec): Boolean {
        val constraints = controllers
            .filter { controller ->
                controller.hasConstraint(workSpec) && controller.isConstrained(controller.tracker.load())
            }
        // Logs only when the work is blocked.
        if (constraints.isNotEmpty()) {
            Logger2.get().debug(
                TAG,
                "Work ${workSpec.id} constrained by " +
                    constraints.joinToString { it.javaClass.simpleName }
            )
        }
        return constraints.isEmpty()
    }
}
