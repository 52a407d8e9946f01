package com.ecwid.android.thirdparty.branch

import branch.Codes
import com.ecwid.android.common.StoreInfo

/**
 * What a Branch link carries: the store it belongs to, its code and whether Branch took it as a valid link, the
 * order it points to, the links it came from and went to, and the app's sign-in code.
 */
data class BranchObject(
    val storeInfo: StoreInfo,
    val code: String?,
    private val valid: Boolean,
    val orderNumber: String?,
    val referringLink: String?,
    val canonicalUrl: String?,
    val nonBranchLink: String?,
    val androidCodes: Codes?
) {

    fun isValid(): Boolean = valid

    /** The code that signs the app in to the link's store, if the link has one. */
    val authCode: String?
        get() = androidCodes?.androidCode

    /** The part of the canonical URL after '#', which names the screen to open; null where there is none. */
    val fragmentOfCanonicalUrl: String?
        get() = canonicalUrl?.substringAfter('#', "")?.takeIf { it.isNotEmpty() }
}
