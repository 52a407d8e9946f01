package com.ecwid.android.data.appstorage.api.network.objects

import androidx.annotation.Keep

/**
 * One group of store setup steps; [hidden] is set once the user has filled or dismissed it.
 */
@Keep
data class Group(
    val name: String,
    val hidden: Boolean? = null,
    val items: List<AvailableItem>? = null
) {
    /** Whether the step named [itemName] is done; a missing step is not. */
    fun isComplete(itemName: String): Boolean =
        items?.firstOrNull { it.name == itemName }?.complete == true
}
