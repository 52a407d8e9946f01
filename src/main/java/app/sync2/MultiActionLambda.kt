/*
 * Runs one of three actions chosen by kind on an untyped target, casting target to the type that
 * kind expects; a mismatched target throws ClassCastException.
 */
package app.sync2

import com.ecwid.android.features.customers.details.impl.pager.CustomerDetailsPagerFragment
import com.ecwid.android.ui.product.options.option.view.ProductOptionDetailsFragment
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import keyboard.hideSoftKeyboard

internal class MultiActionLambda(
    private val target: Any,
    private val kind: Int
) : Function0<Any?> {
    /**
     * kind 0 writes remoteDate to abandonedSales, 1 clears an options fragment, and any other
     * kind reads a toolbar title.
     */
    override fun invoke(): Any? = when (kind) {
        // The abandoned carts sync registers this kind as its cleanup action.
        0 -> SyncService.dispatcher.abandonedSales
            .setValue((target as SyncParams).remoteDate)
        1 -> {
            val fragment = target as ProductOptionDetailsFragment
            // The soft keyboard is hidden before the activity is passed on; requireActivity throws
            // if the fragment is detached.
            hideSoftKeyboard(fragment)
            z0_2.a(fragment.requireActivity())
        }
        else -> (target as CustomerDetailsPagerFragment).cardWidget2?.toolbarTitle
    }
}
