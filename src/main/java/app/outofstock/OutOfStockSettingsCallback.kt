/*
 * Adapts the fragment to a no-argument callback that calls its setupLayout on every invocation.
 */
package app.outofstock

import com.ecwid.android.features.products.outofstock.OutOfStockSettingsFragment

internal class OutOfStockSettingsCallback(
    private val fragment: OutOfStockSettingsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.setupLayout()
    }
}
