/*
 * A function with two modes, chosen by the constructor. Built from an attribute, it tests whether
 * its argument has the same attributeId. Built from a Long callback, it passes its argument as a
 * Long to that callback and returns Unit.
 */
package app.productattributes

import com.ecwid.android.data.products.objects.ProductAttribute

class ProductMatchOrConsumeLambda private constructor(
    private val type: Int,
    private val value: Any?,
) : Function1<Any?, Any?> {

    constructor(parameter: (Long) -> Unit) : this(1, parameter)

    constructor(parameter: ProductAttribute) : this(0, parameter)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        return when (type) {
            0 -> (obj as ProductAttribute).attributeId == (value as ProductAttribute).attributeId
            else -> {
                (value as (Long) -> Unit).invoke((obj as Number).toLong())
                Unit
            }
        }
    }
}
