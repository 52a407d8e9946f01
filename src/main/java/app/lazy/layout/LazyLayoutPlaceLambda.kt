/*
 * Converts a content width and height into a call to E0 on the k0_2 receiver, with each dimension
 * first enlarged by its own offset.
 */
package app.lazy.layout

import androidx.compose.foundation.lazy.layout.k0_2
import i4.c_2

class LazyLayoutPlaceLambda(
    val `$this_null`: k0_2,
    val `$constraints`: Long,
    val `$startOffset`: Int,
    val `$endOffset`: Int
) : Function3<Int, Int, Function1<*, *>, Any?> {

    override fun invoke(width: Int, height: Int, placement: Function1<*, *>): Any? {
        val paddedWidth = width + this.`$startOffset`
        val constraints = this.`$constraints`
        // Width adds startOffset and height adds endOffset. For example, width 100 with
        // startOffset 8 gives c_2.f the value 108. An empty map fills the third argument.
        return this.`$this_null`.E0(c_2.f(paddedWidth, constraints), c_2.e(height + this.`$endOffset`, constraints), emptyMap<g3.a_2, Int>(), placement)
    }
}
