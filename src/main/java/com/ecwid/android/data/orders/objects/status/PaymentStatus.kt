/*
 * Represents an order's payment status as a fixed set of singleton states plus a Custom wrapper
 * that carries any unrecognised value, all Parcelable. The companion holds three tables giving
 * each known state its snake-case, Realm and JSON spelling, and fromValue turns a string back into
 * a state by searching one of them. Every state hands its naming methods to CachePolicy, which
 * looks the state up in a table or, for Custom, returns its raw id.
 */
package com.ecwid.android.data.orders.objects.status

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface PaymentStatus : Parcelable {

    fun jsonName(): String

    fun realmName(): String

    /**
     * The transform is applied only to a Custom id; known states return their snake-case name
     * unchanged.
     */
    fun transformName(transform: (String) -> String): String

    companion object Lookup {

        /**
         * CachePolicy reads these tables with getValue, which throws for a missing key, so every
         * new singleton state needs an entry in all three maps.
         */
        val snakeNames = mapOf(
            AwaitingPayment to "awaiting_payment",
            Paid to "paid",
            Cancelled to "cancelled",
            Refunded to "refunded",
            PartiallyRefunded to "partially_refunded",
            Incomplete to "incomplete",
            Undefined to "undefined",
        )

        val realmNames = mapOf(
            Paid to "Paid",
            Cancelled to "Cancelled",
            AwaitingPayment to "Awaiting payment",
            Refunded to "Refunded",
            PartiallyRefunded to "Partially refunded",
            Incomplete to "Incomplete",
            Undefined to "Undefined",
        )

        /**
         * Undefined keeps its mixed-case spelling here, so only the exact text "Undefined" maps
         * back to it through this table.
         */
        val jsonNames = mapOf(
            Paid to "PAID",
            Cancelled to "CANCELLED",
            AwaitingPayment to "AWAITING_PAYMENT",
            Refunded to "REFUNDED",
            PartiallyRefunded to "PARTIALLY_REFUNDED",
            Incomplete to "INCOMPLETE",
            Undefined to "Undefined",
        )

        // Blank values map to Undefined; values not found in the map become Custom.
        fun fromValue(value: String?, valuesMap: Map<PaymentStatus, String>): PaymentStatus {
            // Matching is exact and case-sensitive. For example, fromValue("PAID", jsonNames)
            // gives Paid, but fromValue("paid", jsonNames) gives Custom("paid"), and fromValue("
            // ", jsonNames) gives Undefined.
            return when {
                // The null-or-blank check also smart-casts value to a non-null String, which the
                // Custom constructor in the next branch needs.
                value.isNullOrBlank() -> Undefined
                else -> valuesMap.entries.firstOrNull { (_, name) -> name == value }?.key ?: Custom(value)
            }
        }
    }

    object CachePolicy {

        /**
         * For a known state the transform is ignored. For example, Paid yields "paid", while
         * Custom("gift") with an uppercase transform yields "GIFT".
         */
        fun transformName(status: PaymentStatus, transform: (String) -> String): String {
            return when (status) {
                is Custom -> transform(status.statusId)
                else -> Lookup.snakeNames.getValue(status)
            }
        }

        /**
         * A Custom id is never a key in the tables, so it is returned directly. A round trip
         * Custom("x").realmName() then fromValue("x", realmNames) gives back Custom("x").
         */
        fun resolveName(status: PaymentStatus, values: Map<PaymentStatus, String>): String {
            return when (status) {
                is Custom -> status.statusId
                else -> values.getValue(status)
            }
        }
    }

    @Parcelize
    object Undefined : PaymentStatus {
        override fun jsonName() = CachePolicy.resolveName(this, Lookup.jsonNames)

        override fun transformName(transform: (String) -> String): String {
            return CachePolicy.transformName(this, transform)
        }

        override fun realmName(): String = CachePolicy.resolveName(this, Lookup.realmNames)
    }

    @Parcelize
    object Paid : PaymentStatus {
        override fun jsonName() = CachePolicy.resolveName(this, Lookup.jsonNames)

        override fun transformName(transform: (String) -> String): String {
            return CachePolicy.transformName(this, transform)
        }

        override fun realmName(): String = CachePolicy.resolveName(this, Lookup.realmNames)
    }

    @Parcelize
    object Cancelled : PaymentStatus {
        override fun jsonName() = CachePolicy.resolveName(this, Lookup.jsonNames)

        override fun transformName(transform: (String) -> String): String {
            return CachePolicy.transformName(this, transform)
        }

        override fun realmName(): String = CachePolicy.resolveName(this, Lookup.realmNames)
    }

    @Parcelize
    object AwaitingPayment : PaymentStatus {
        override fun jsonName() = CachePolicy.resolveName(this, Lookup.jsonNames)

        override fun transformName(transform: (String) -> String): String {
            return CachePolicy.transformName(this, transform)
        }

        override fun realmName(): String = CachePolicy.resolveName(this, Lookup.realmNames)
    }

    @Parcelize
    object Refunded : PaymentStatus {
        override fun jsonName() = CachePolicy.resolveName(this, Lookup.jsonNames)

        override fun transformName(transform: (String) -> String): String {
            return CachePolicy.transformName(this, transform)
        }

        override fun realmName(): String = CachePolicy.resolveName(this, Lookup.realmNames)
    }

    @Parcelize
    object PartiallyRefunded : PaymentStatus {
        override fun jsonName() = CachePolicy.resolveName(this, Lookup.jsonNames)

        override fun transformName(transform: (String) -> String): String {
            return CachePolicy.transformName(this, transform)
        }

        override fun realmName(): String = CachePolicy.resolveName(this, Lookup.realmNames)
    }

    @Parcelize
    object Incomplete : PaymentStatus {
        override fun jsonName() = CachePolicy.resolveName(this, Lookup.jsonNames)

        override fun transformName(transform: (String) -> String): String {
            return CachePolicy.transformName(this, transform)
        }

        override fun realmName(): String = CachePolicy.resolveName(this, Lookup.realmNames)
    }

    @Parcelize
    data class Custom(val statusId: String) : PaymentStatus {
        override fun jsonName() = CachePolicy.resolveName(this, Lookup.jsonNames)

        override fun transformName(transform: (String) -> String): String {
            return CachePolicy.transformName(this, transform)
        }

        override fun realmName(): String = CachePolicy.resolveName(this, Lookup.realmNames)
    }
}
