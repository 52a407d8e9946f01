package bundles

import android.os.Bundle
import arguments.ArgumentProperty

/**
 * A fragment argument that a subclass writes into the arguments bundle itself ([writeToBundle]), as entries whose
 * keys start with the argument's key.
 */
abstract class BundleAdapter(key: String) : ArgumentProperty<Any?>(key) {

    abstract fun writeToBundle(bundle: Bundle, s: String, value: Any?)

    override fun write(arguments: Bundle, key: String, value: Any?) = writeToBundle(arguments, key, value)
}
