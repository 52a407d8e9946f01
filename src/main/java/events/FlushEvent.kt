package events

/** Posted on the event bus when the coupons' sync stream has completed (actions.FlushAction), after its last result. */
class FlushEvent
