package app.variation

import com.ecwid.android.ui.product.variation.pager.VariationDetailsPagerFragment

class VariationPagerFactory {

    companion object {

        @JvmStatic
        internal fun getFactory(): () -> VariationDetailsPagerFragment {
            return {
                VariationDetailsPagerFragment()
            }
        }
    }
}
