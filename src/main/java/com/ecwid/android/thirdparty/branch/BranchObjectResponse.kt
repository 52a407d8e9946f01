package com.ecwid.android.thirdparty.branch

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import config.ApiConfig

/**
 * The data of a Branch link as Branch's API and SDK hand it over: the link's own keys ($canonical_url,
 * ~referring_link, +non_branch_link, +clicked_branch_link) and the keys that the store put on it.
 */
@Keep
internal data class BranchObjectResponse(
    val storeId: Long = 0L,
    val storeName: String? = null,
    val code: String? = null,
    @SerializedName("+clicked_branch_link") val isValid: Boolean = false,
    val orderNumber: String? = null,
    @SerializedName("~referring_link") val referringLink: String? = null,
    @SerializedName("\$canonical_url") val canonicalUrl: String? = null,
    @SerializedName("+non_branch_link") val nonBranchLink: String? = null,
    val codes: CodesResponse? = null
) {
    companion object {
        /** Reads the SDK's link data (a JSON object) into a BranchObjectResponse. */
        val gson: ApiConfig.JsonReader
            get() = ApiConfig.gson
    }
}
