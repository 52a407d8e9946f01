/*
 * Flushes the shared Kinesis sink with halt, creating the sink first if it does not exist yet.
 */
package app.logging

import app.analytics6.AppEvent

class CollectorRegistration(private val halt: AppEvent) : () -> Unit {
    override fun invoke() {
        KinesisLogger.clientLazy.value.flush(halt)
    }
}
