package app.customers.cache

import app.auth3.FeatureFlags

/** Tells the customer screens which customer flows the account has. */
class CustomerCacheHelper(private val flags: FeatureFlags) {

    /** The new customer editor: on, a new customer opens it directly; off, the creation choice opens first. */
    @JvmField
    val features: Feature = Feature { flags.isNewCustomerDetailsEnabled }

    fun interface Feature {
        fun isEnabled(): Boolean
    }
}
