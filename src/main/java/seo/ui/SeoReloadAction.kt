/*
 * Saves the SEO form through the fragment's presenter on every invocation.
 */
package seo.ui

import com.ecwid.android.ui.product.seo.ProductSeoFragment

class SeoReloadAction(val fragment: ProductSeoFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.save()
    }
}
