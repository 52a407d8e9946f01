package app.variation

import com.ecwid.android.ui.product.variation.pager.VariationDetailsPagerFragment

class VariationPagerFactory {

    companion object {

        // Internal like the fragment it makes; the JVM name stays unmangled for the Java route that calls it.
        @JvmStatic
        @JvmName("getFactory")
        internal fun getFactory(): () -> VariationDetailsPagerFragment {
            return {
                VariationDetailsPagerFragment()
            }
        }
    }
}
