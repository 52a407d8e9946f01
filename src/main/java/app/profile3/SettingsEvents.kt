package app.profile3

import org.greenrobot.eventbus.EventBus

// How the settings updates post their events: the updated settings stay on the bus for later
// subscribers (sticky), a marker is posted once.

internal fun EventBus.postEvent(event: Any) = postSticky(event)

internal fun EventBus.publish(event: Any) = postSticky(event)

internal fun EventBus.postMarker(marker: Any) = post(marker)

internal fun EventBus.broadcast(marker: Any) = post(marker)
