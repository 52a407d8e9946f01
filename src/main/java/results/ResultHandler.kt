package results

/** The receiving side of a set of listeners: each listener hears, after a round of events, what that round carried. */
interface ResultHandler {

    class Delivered(@JvmField val payload: ResultPayload)

    fun interface Listener {
        fun onDelivered(delivered: Delivered)
    }
}
