/*
 * Function object that sends a LongEvent with the stored id through CustomerSync.dispatch.
 */
package app.network2

import app.events.LongEvent

class DispatchLongEvent(private val id: Long) : () -> Unit {
    override fun invoke() {
        CustomerSync.dispatch(LongEvent(id))
    }
}
