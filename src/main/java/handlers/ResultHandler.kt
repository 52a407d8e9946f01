package handlers

/** The receiving side of a result that a round of events hands to each of its listeners. */
interface ResultHandler {

    fun interface Listener {
        fun onResult(result: Any?)
    }
}
