/*
 * Wraps NumberConverter.convertB as a one-argument function object taking a Number.
 */
package datesplit

import numbers.NumberConverter

internal class NumberBRef(private val receiver: NumberConverter) : (Number) -> Any? {
    override fun invoke(p1: Number) = receiver.convertB(p1)
}
