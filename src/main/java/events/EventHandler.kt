package events

import app.model3.RequestBase

/**
 * Told of what happens to a request and its identity: a request starts and ends (attach, detach), the ids that
 * identify the user change, and other events arrive (handle). Each handler overrides what it reacts to.
 */
abstract class EventHandler {

    open fun attach(request: RequestBase) {}

    open fun detach(request: RequestBase) {}

    open fun updatePrimaryId(str: String) {}

    open fun updateSecondaryId(str: String) {}

    open fun handle(event: Any?) {}
}
