package refresh

/**
 * How much of the store's data the app refreshes: FULL reloads all of it, as after signing in to a store.
 */
enum class RefreshType {
    FULL
}
