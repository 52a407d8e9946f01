/*
 * Wraps NumberConverter.convertA as a one-argument function object taking a Number.
 */
package datesplit

import numbers.NumberConverter

internal class NumberARef(private val receiver: NumberConverter) : (Number) -> Any? {
    override fun invoke(p1: Number) = receiver.convertA(p1)
}
