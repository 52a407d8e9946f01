/*
 * Distinguishes regular shipping rates from the lower rate.
 */
package shipping

enum class ShippingRateType {
    REGULAR,

    LOWER_RATE
}
