package b2

/**
 * Compose's Updater under the short name that the compiled layouts give it: [a] sets a property of the node being
 * composed (its measure policy, its composition locals) when the node is new or the value changed.
 */
object x3_2 {

    @JvmStatic
    fun <T, V> a(composer: i_2, value: V, block: (T, V) -> Unit) {
        val real = composer.composer
        if (real.inserting || real.rememberedValue() != value) {
            real.updateRememberedValue(value)
            real.apply(value, block)
        }
    }
}
