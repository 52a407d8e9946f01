/*
 * An event carrying a store id and token, the same pair that ProfileStateUpdater writes into
 * sign-in data.
 */
package onboarding

sealed class StoreEvent : StoreBaseEvent() {
    data class UpdateStoreData(val storeId: Long, val token: String) : StoreEvent()
}
