/*
 * Shortens a description for display: text under 40 characters comes back trimmed, and longer text
 * has its first 40 characters passed to h_2.a along with an empty string.
 */
package com.ecwid.android.ui.product.productdetails.view

import androidx.camera.core.impl.h_2

internal class DescriptionTrimmer(
    private val host: ProductDetailsFragment.DescriptionHost
) : (String) -> String {

    override fun invoke(description: String): String {
        val trimmedDescription = description.trim()
        // Length check and cut both use the untrimmed text
        if (description.length < 40) return trimmedDescription

        // Leading spaces count toward the 40 characters taken, because the cut is made on the
        // untrimmed text.
        return h_2.a(description.take(40), "")
    }
}
