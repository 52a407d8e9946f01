package events

import results.ResultPayload

/** The callbacks of a set of listeners: an event that is handed to each listener, and a call after each one had it. */
interface ListenerRegistry {

    /** Delivers an event to one [listener]. */
    interface Event {
        fun invoke(listener: Any?)
    }

    /** Runs after [listener] has had the event, with the event's [payload]. */
    interface IterationFinishedListener {
        fun onIterationFinished(listener: Any?, payload: ResultPayload)
    }
}
