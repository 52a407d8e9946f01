/*
 * Models an order's fulfillment status as nine fixed singleton states plus a Custom wrapper for
 * any other id, and converts each state to and from three string forms. Every subtype hands its
 * name methods to StatusLookup. For built-in states, StatusLookup reads the companion's jsonNames,
 * realmNames or wireNames map; for Custom, it returns the raw statusId. Parsing goes the other way
 * through fromWireName, which searches whichever map the caller passes, matching on values.
 * Because Custom keeps its id unchanged, a Custom whose id equals a known name becomes that
 * built-in state when parsed again.
 */
package com.ecwid.android.data.orders.objects.status

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Being sealed lets a when over it be exhaustive, and Parcelable lets values travel in Android
 * Bundles and Intents.
 */
sealed interface FulfillmentStatus : Parcelable {
    /**
     * Returns the state's jsonNames entry, e.g. Shipped gives "SHIPPED"; Custom returns its
     * statusId unchanged.
     */
    fun jsonName(): String
    /**
     * Returns the state's realmNames entry, e.g. ReadyForPickup gives "Ready for pickup".
     */
    fun realmName(): String
    /**
     * The lambda is called only for Custom ids; built-in states return their wireNames entry
     * instead, e.g. OutForDelivery gives "out_for_delivery".
     */
    fun localizedName(localize: (String) -> String): String

    @Parcelize object AwaitingProcessing : FulfillmentStatus {
        override fun jsonName() = StatusLookup.lookup(this, StatusRegistry.jsonNames)
        override fun realmName() = StatusLookup.lookup(this, StatusRegistry.realmNames)
        override fun localizedName(localize: (String) -> String) = StatusLookup.localize(this, localize)
    }

    @Parcelize object Processing : FulfillmentStatus {
        override fun jsonName() = StatusLookup.lookup(this, StatusRegistry.jsonNames)
        override fun realmName() = StatusLookup.lookup(this, StatusRegistry.realmNames)
        override fun localizedName(localize: (String) -> String) = StatusLookup.localize(this, localize)
    }

    @Parcelize object ReadyForPickup : FulfillmentStatus {
        override fun jsonName() = StatusLookup.lookup(this, StatusRegistry.jsonNames)
        override fun realmName() = StatusLookup.lookup(this, StatusRegistry.realmNames)
        override fun localizedName(localize: (String) -> String) = StatusLookup.localize(this, localize)
    }

    @Parcelize object Shipped : FulfillmentStatus {
        override fun jsonName() = StatusLookup.lookup(this, StatusRegistry.jsonNames)
        override fun realmName() = StatusLookup.lookup(this, StatusRegistry.realmNames)
        override fun localizedName(localize: (String) -> String) = StatusLookup.localize(this, localize)
    }

    @Parcelize object Delivered : FulfillmentStatus {
        override fun jsonName() = StatusLookup.lookup(this, StatusRegistry.jsonNames)
        override fun realmName() = StatusLookup.lookup(this, StatusRegistry.realmNames)
        override fun localizedName(localize: (String) -> String) = StatusLookup.localize(this, localize)
    }

    @Parcelize object WillNotDeliver : FulfillmentStatus {
        override fun jsonName() = StatusLookup.lookup(this, StatusRegistry.jsonNames)
        override fun realmName() = StatusLookup.lookup(this, StatusRegistry.realmNames)
        override fun localizedName(localize: (String) -> String) = StatusLookup.localize(this, localize)
    }

    @Parcelize object Returned : FulfillmentStatus {
        override fun jsonName() = StatusLookup.lookup(this, StatusRegistry.jsonNames)
        override fun realmName() = StatusLookup.lookup(this, StatusRegistry.realmNames)
        override fun localizedName(localize: (String) -> String) = StatusLookup.localize(this, localize)
    }

    @Parcelize object OutForDelivery : FulfillmentStatus {
        override fun jsonName() = StatusLookup.lookup(this, StatusRegistry.jsonNames)
        override fun realmName() = StatusLookup.lookup(this, StatusRegistry.realmNames)
        override fun localizedName(localize: (String) -> String) = StatusLookup.localize(this, localize)
    }

    @Parcelize object Undefined : FulfillmentStatus {
        override fun jsonName() = StatusLookup.lookup(this, StatusRegistry.jsonNames)
        override fun realmName() = StatusLookup.lookup(this, StatusRegistry.realmNames)
        override fun localizedName(localize: (String) -> String) = StatusLookup.localize(this, localize)
    }

    /**
     * Custom is never a key in any registry map. Equality comes from statusId, so two Custom
     * values with the same id compare equal.
     */
    @Parcelize data class Custom(val statusId: String) : FulfillmentStatus {
        override fun jsonName() = StatusLookup.lookup(this, StatusRegistry.jsonNames)
        override fun realmName() = StatusLookup.lookup(this, StatusRegistry.realmNames)
        override fun localizedName(localize: (String) -> String) = StatusLookup.localize(this, localize)
    }

    companion object StatusRegistry {
        /**
         * Lists the nine built-in singletons; Custom is left out because a new instance is made
         * for each id.
         */
        fun values(): Array<FulfillmentStatus> = arrayOf(
            AwaitingProcessing, Processing, ReadyForPickup, Shipped, Delivered,
            WillNotDeliver, Returned, OutForDelivery, Undefined
        )

        // Blank names map to Undefined; names not found in the map become Custom.
        fun fromWireName(raw: String?, knownNames: Map<FulfillmentStatus, String>): FulfillmentStatus {
            if (raw.isNullOrBlank()) return FulfillmentStatus.Undefined
            // Scans the entries one by one in insertion order and compares strings
            // case-sensitively: "shipped" against wireNames gives Shipped.
            val known = knownNames.entries.firstNotNullOfOrNull {
                if (it.value == raw) it.key else null
            }
            // An unmatched id is kept as it is, so "SHIPPED" parsed against wireNames becomes
            // Custom("SHIPPED"), not Shipped.
            return known ?: FulfillmentStatus.Custom(statusId = raw)
        }

        /**
         * Each of the three maps has an entry for every built-in state, so getValue in
         * StatusLookup does not throw for them.
         */
        val wireNames: Map<FulfillmentStatus, String> = mapOf(
            FulfillmentStatus.AwaitingProcessing to "awaiting_processing",
            FulfillmentStatus.Processing to "processing",
            FulfillmentStatus.ReadyForPickup to "ready_for_pickup",
            FulfillmentStatus.Shipped to "shipped",
            FulfillmentStatus.Delivered to "delivered",
            FulfillmentStatus.WillNotDeliver to "will_not_deliver",
            FulfillmentStatus.Returned to "returned",
            FulfillmentStatus.OutForDelivery to "out_for_delivery",
            FulfillmentStatus.Undefined to "undefined"
        )

        val realmNames: Map<FulfillmentStatus, String> = mapOf(
            FulfillmentStatus.AwaitingProcessing to "Awaiting processing",
            FulfillmentStatus.Processing to "Processing",
            FulfillmentStatus.ReadyForPickup to "Ready for pickup",
            FulfillmentStatus.Shipped to "Shipped",
            FulfillmentStatus.Delivered to "Delivered",
            FulfillmentStatus.WillNotDeliver to "Will not deliver",
            FulfillmentStatus.Returned to "Returned",
            FulfillmentStatus.OutForDelivery to "Out for delivery",
            FulfillmentStatus.Undefined to "Undefined"
        )

        /**
         * Undefined maps to "Undefined" here and in realmNames, so parsing that string against
         * either map gives Undefined.
         */
        val jsonNames: Map<FulfillmentStatus, String> = mapOf(
            FulfillmentStatus.AwaitingProcessing to "AWAITING_PROCESSING",
            FulfillmentStatus.Processing to "PROCESSING",
            FulfillmentStatus.ReadyForPickup to "READY_FOR_PICKUP",
            FulfillmentStatus.Shipped to "SHIPPED",
            FulfillmentStatus.Delivered to "DELIVERED",
            FulfillmentStatus.WillNotDeliver to "WILL_NOT_DELIVER",
            FulfillmentStatus.Returned to "RETURNED",
            FulfillmentStatus.OutForDelivery to "OUT_FOR_DELIVERY",
            FulfillmentStatus.Undefined to "Undefined"
        )
    }
}

internal object StatusLookup {
    /**
     * getValue throws NoSuchElementException when the key is absent from the map, so Custom is
     * checked first because it is never a key.
     */
    fun lookup(status: FulfillmentStatus, map: Map<FulfillmentStatus, String>): String =
        if (status is FulfillmentStatus.Custom) status.statusId
        else map.getValue(status)

    /**
     * Built-in states read wireNames here, not the jsonNames or realmNames maps used by the other
     * two methods.
     */
    fun localize(status: FulfillmentStatus, localize: (String) -> String): String =
        if (status is FulfillmentStatus.Custom) localize(status.statusId)
        else FulfillmentStatus.wireNames.getValue(status)
}
