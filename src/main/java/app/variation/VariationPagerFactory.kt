package app.variation

import com.ecwid.android.ui.product.variation.pager.VariationDetailsPagerFragment

class VariationPagerFactory {

    companion object {

        @JvmStatic
        fun getFactory(): () -> VariationDetailsPagerFragment {
            return {
                VariationDetailsPagerFragment()
            }
        }
    }
}
