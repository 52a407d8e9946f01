package com.ecwid.android.data.producttypes.api.network.objects

import androidx.annotation.Keep

/**
 * One product type (class) as the server gives it; absent fields stay null and the sync defaults them.
 */
@Keep
data class ProductTypeResponse(
    val id: Long? = null,
    val name: String? = null,
    val googleTaxonomy: String? = null,
    val attributes: List<Attribute>? = null
) {

    @Keep
    data class Attribute(
        val id: Long? = null,
        val name: String? = null,
        val nameTranslated: Map<String, String>? = null,
        val type: String? = null,
        val show: String? = null
    )
}
