package com.ecwid.android.data.startersite.api.network

import androidx.annotation.Keep

/** The body of a starter site update: the parts that change, in the form the server sends them (StarterSiteResponse). */
@Keep
data class StarterSiteEditedData(
    val cover: StarterSiteResponse.Cover? = null,
    val storeName: String? = null,
)
