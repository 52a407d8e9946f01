package app.analytics6

/**
 * Receives each response body that the network calls return; the implementation that the Koin
 * root scope holds decides where it goes.
 */
interface PageStore {

    fun log(obj: Any)

    /** Hands a successful response body on to [log]. */
    fun process(data: Any) = log(data)
}
