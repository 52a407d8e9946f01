/*
 * A checkout payment method with its processor, titles, customer instructions and an optional sort
 * order; enabled is a Java field.
 */
package app.merchant

data class ProfilePaymentOption(
    val id: String,

    @JvmField val enabled: Boolean,

    val checkoutTitle: String,

    val checkoutDescription: String,

    val paymentProcessorId: String,

    val paymentProcessorTitle: String,

    val orderBy: Long?,

    val appClientId: String,

    val customerInstructionsTitle: String,

    val customerInstructions: String
)
