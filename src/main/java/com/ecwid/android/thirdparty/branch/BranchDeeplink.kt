package com.ecwid.android.thirdparty.branch

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The screen that a Branch link opens once the app is signed in to the link's store. It travels to the main
 * activity as an intent extra.
 */
sealed class BranchDeeplink : Parcelable {

    @Parcelize
    data object Dashboard : BranchDeeplink()

    @Parcelize
    data object Orders : BranchDeeplink()

    @Parcelize
    data class Order(val orderNumber: String) : BranchDeeplink()

    /** The abandoned carts. */
    @Parcelize
    data object AbandonedCarts : BranchDeeplink()

    @Parcelize
    data object Products : BranchDeeplink()

    @Parcelize
    data class Product(val productId: Long) : BranchDeeplink()

    /** The discount coupons. */
    @Parcelize
    data object DiscountCoupons : BranchDeeplink()

    @Parcelize
    data object Subscriptions : BranchDeeplink()

    @Parcelize
    data object Customers : BranchDeeplink()
}
