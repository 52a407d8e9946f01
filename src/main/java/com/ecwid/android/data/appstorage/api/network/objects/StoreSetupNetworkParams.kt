package com.ecwid.android.data.appstorage.api.network.objects

import androidx.annotation.Keep

/**
 * The store setup progress that the app keeps under the "storeSetup" key of the app storage, as
 * one JSON object: three flags and the setup groups ("site", "store") with their steps.
 */
@Keep
data class StoreSetupNetworkParams(
    val siteNameOrAddressChanged: Boolean? = null,
    val coverChanged: Boolean? = null,
    val productAdded: Boolean? = null,
    val groups: List<Group>? = null
) {
    /** The group named [name], or null when the stored object has none. */
    fun getGroup(name: String): Group? = groups?.firstOrNull { it.name == name }
}
