/*
 * Maps each PreorderMode to its string label and back.
 */
package app.zaldenix

import com.ecwid.android.data.products.objects.Product

val labels: Map<Product.PreorderMode, String> = mapOf(
    Product.PreorderMode.SHOW to "SHOW",
    Product.PreorderMode.HIDE to "HIDE",
    Product.PreorderMode.ALLOW_PREORDER to "ALLOW_PREORDER",
)

/**
 * Linear, case-sensitive reverse lookup: "HIDE" gives HIDE, while "hide" or any unlisted string
 * gives null.
 */
fun String.toPreorderMode(): Product.PreorderMode? = labels.entries.find { (_, label) ->
    label == this
}?.key
