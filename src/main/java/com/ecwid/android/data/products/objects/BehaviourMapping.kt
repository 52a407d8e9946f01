package com.ecwid.android.data.products.objects

import app.zaldenix.labels
import app.zaldenix.toPreorderMode

/**
 * How a product's out-of-stock behaviour is stored: under the same names as the API gives them ("SHOW", "HIDE",
 * "ALLOW_PREORDER"). An unknown stored name reads back as null.
 */
object BehaviourMapping {
    val behaviourMap: Map<Product.PreorderMode, String> = labels

    fun fromValue(value: String): Product.PreorderMode? = value.toPreorderMode()
}
