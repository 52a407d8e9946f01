/*
 * Models the starter site JSON as nested data classes with nullable fields: a cover with
 * background images and title text, plus a store name.
 */
package com.ecwid.android.data.startersite.api.network

import androidx.annotation.Keep

@Keep
data class StarterSiteResponse (
    val cover : Cover?,
    val storeName : String? = ""
) {
    @Keep
    data class Cover (
        val background : CoverBackground?,
        val title : CoverTitle?
    )

    @Keep
    data class CoverBackground (
        val images : List<Image>?
    )

    @Keep
    data class CoverTitle (
        val text : String?
    )

    @Keep
    data class Image (
        val url : String?,
        val thumbnail : String?,
        val mobileUrl : String?,
        val mobileThumbnail : String?,
        val description : String? = "",
        val id : Int? = 0
    ) {
        companion object {
            /**
             * Builds an Image from a string map keyed by coverImage names; a missing key gives a
             * null URL, and description and id keep their defaults.
             */
            fun fromResponse(response: Map<String, String>) : Image =
                Image(
                    response["coverImageUrl"],
                    response["coverImageThumbnail"],
                    response["coverImageMobileUrl"],
                    response["coverImageMobileThumbnail"]
                )
        }
    }

}
