/*
 * One callback with two roles chosen by kind: kind 0 treats the value as a menu item id, any other
 * kind forwards it as an error.
 */
package app.productdisplay

import app.di14.ProductDisplayMenuIds
import com.ecwid.android.features.products.display.view.ProductDisplayFragment

/** Opens the product preview on the preview menu item (kind 0), otherwise forwards an error. */
class PreviewMenuHandler(
    val target: Any,
    val kind: Int
) : Function1<Any?, Unit>{
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A value that is not a Number throws ClassCastException here.
                val menuItem = (value as Number).toInt()
                if (menuItem == ProductDisplayMenuIds.menu_product_display_preview) {
                    val fragment = target as ProductDisplayFragment
                    // A missing product, image URL or attached activity ends the call without
                    // opening anything.
                    val product = fragment.currentState?.product ?: return
                    val previewUrl = product.imageUrl ?: return
                    val activity = fragment.activity ?: return
                    val productService = fragment.productsService
                    // The products service opens the product's image URL from the fragment's
                    // activity.
                    productService.openUrl(activity, previewUrl)
                }
            }
            else -> {
                // Both casts throw if the value is not a Throwable or the target is not an
                // ErrorCallback.
                val error = value as Throwable
                val callback = target as ErrorCallback
                callback.invoke(error)
            }
        }
    }

}
