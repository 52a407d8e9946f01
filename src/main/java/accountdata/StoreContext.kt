package accountdata

import java.util.concurrent.ConcurrentHashMap

/** Data kept for the current store while the app runs; dropped when the store is deleted. */
object StoreContext {
    val cache: MutableMap<String, Any> = ConcurrentHashMap()
}
