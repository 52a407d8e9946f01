package app.billing

import app.billing.resolution.AvailabilityChannel

/** True when the store can be paid for through some channel, that is for every channel but NONE. */
fun AvailabilityChannel.anyAvailable(): Boolean = this != AvailabilityChannel.NONE
