package app.settings

import java.util.concurrent.atomic.AtomicReference

/** Settings that hold for the whole app, whatever screen reads them. */
object AppSettings {
    /** The store's flags as last set; until a store sets them, none is raised. */
    val storeFlags = AtomicReference(StoreFlags())
}

/** Flags of the current store that change what the order lists show. */
class StoreFlags(private val hideIncomplete: Boolean = false) {
    fun hideIncompleteOrders(): Boolean = hideIncomplete
}
