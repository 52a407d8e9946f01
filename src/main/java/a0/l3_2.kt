package a0

import b2.i_2

/**
 * The compiled layouts' step that stores a node's composite key hash, under its short name: [c] remembers [hash]
 * and applies [key] to the node with [block] (ComposeUiNode's SetCompositeKeyHash).
 */
object l3_2 {

    @JvmStatic
    fun <T> c(hash: Int, composer: i_2, key: Int, block: (T, Int) -> Unit) {
        composer.composer.updateRememberedValue(hash)
        composer.composer.apply(key, block)
    }
}
