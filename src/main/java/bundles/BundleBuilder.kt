package bundles

import android.os.Bundle
import androidx.core.os.bundleOf as androidBundleOf

/** Builds a fragment's or a result's arguments from key-value pairs, as androidx's bundleOf. */
object BundleBuilder {
    @JvmStatic
    fun build(vararg pairs: Pair<String, Any?>): Bundle = androidBundleOf(*pairs)

    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = build(*pairs)

    @JvmStatic
    fun newBundle(vararg pairs: Pair<String, Any?>): Bundle = build(*pairs)
}
