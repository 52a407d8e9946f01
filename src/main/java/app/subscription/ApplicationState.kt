/*
 * Lists the subscription states and converts them to and from JSON names, storage names and
 * AbstractApplication.SubscriptionState. JSON and storage lookups fall back to UNDEFINED for null
 * or unknown names, so UNDEFINED round-trips through storage by way of that fallback.
 */
package app.subscription

import com.ecwid.android.intercommunication.AbstractApplication

enum class ApplicationState {
    ACTIVE,
    SUSPENDED,
    TRIAL,
    UNDEFINED;

    /**
     * UNDEFINED has no entry in STORAGE_NAMES, so it reaches the fallback and is stored as
     * "UNDEFINED".
     */
    fun getStorageName(): String =
        STORAGE_NAMES[this] ?: UNDEFINED_DATABASE_NAME

    /**
     * This when covers every constant, so a newly added state fails compilation here until it is
     * mapped.
     */
    fun toStatus(): AbstractApplication.SubscriptionState = when (this) {
        ACTIVE -> AbstractApplication.SubscriptionState.ACTIVE
        SUSPENDED -> AbstractApplication.SubscriptionState.SUSPENDED
        TRIAL -> AbstractApplication.SubscriptionState.TRIAL
        UNDEFINED -> AbstractApplication.SubscriptionState.UNDEFINED
    }

    companion object {
        private val JSON_NAMES: Map<String, ApplicationState> = mapOf(
            "ACTIVE" to ApplicationState.ACTIVE,
            "SUSPENDED" to ApplicationState.SUSPENDED,
            "TRIAL" to ApplicationState.TRIAL
        )

        private val UNDEFINED_DATABASE_NAME: String = "UNDEFINED"

        private val STORAGE_NAMES: Map<ApplicationState, String> = mapOf(
            ApplicationState.ACTIVE to "ACTIVE",
            ApplicationState.SUSPENDED to "SUSPENDED",
            ApplicationState.TRIAL to "TRIAL"
        )

        /**
         * Null and any name missing from JSON_NAMES yield UNDEFINED, including "UNDEFINED" itself
         * and lowercase forms such as "active".
         */
        @JvmStatic
        fun fromJsonName(name: String?): ApplicationState =
            JSON_NAMES[name ?: ""] ?: ApplicationState.UNDEFINED

        @JvmStatic
        fun fromStatus(status: AbstractApplication.SubscriptionState): ApplicationState =
            when (status) {
                AbstractApplication.SubscriptionState.ACTIVE -> ApplicationState.ACTIVE
                AbstractApplication.SubscriptionState.SUSPENDED -> ApplicationState.SUSPENDED
                AbstractApplication.SubscriptionState.TRIAL -> ApplicationState.TRIAL
                AbstractApplication.SubscriptionState.UNDEFINED -> ApplicationState.UNDEFINED
            }

        @JvmStatic
        fun fromStorageName(name: String?): ApplicationState =
            lookupByStorageName(name)

        // Reverse lookup in STORAGE_NAMES; unknown names map to UNDEFINED
        fun lookupByStorageName(name: String?): ApplicationState {
            val target = name ?: ""
            // Collects each state whose storage name equals the target. Storage names are
            // distinct, so at most one entry matches: "TRIAL" gives TRIAL, while "PAUSED" leaves
            // the map empty and gives UNDEFINED.
            val result = LinkedHashMap<ApplicationState, String>()
            val entries = STORAGE_NAMES.entries
            for (entry in entries) {
                if (entry.value == target) {
                    result[entry.key] = entry.value
                }
            }
            return result.keys.firstOrNull() ?: ApplicationState.UNDEFINED
        }
    }
}
