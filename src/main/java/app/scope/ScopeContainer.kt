package app.scope

/**
 * Holds the scoped values that list rows read: an entry and a slot, each made on first use.
 */
interface ScopeContainer {
    val lazyEntry: ScopedEntry
    val lazySlot: ScopedEntry
}
