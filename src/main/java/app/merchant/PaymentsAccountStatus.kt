/*
 * Lists payments account states and sorts them into groups. Each state but OTHER maps to its wire
 * name, and two fixed sets back the availability and connection checks. The connected states are a
 * subset of the available ones, so isConnected implies isAvailable.
 */
package app.merchant

import java.util.EnumMap
import java.util.EnumSet

enum class PaymentsAccountStatus {
    NOT_AVAILABLE,

    NOT_CREATED,

    NOT_CONFIGURED,

    PROCESSING_AVAILABLE,

    PROCESSING_AND_PAYOUT_AVAILABLE,

    OTHER;

    companion object {
        /**
         * OTHER has no entry, so no name resolves to it directly. Names can differ from the
         * constant, e.g. ACCOUNT_NOT_CREATED belongs to NOT_CREATED.
         */
        internal val accountStatusNames: Map<PaymentsAccountStatus, String> =
            EnumMap<PaymentsAccountStatus, String>(PaymentsAccountStatus::class.java).apply {
                putAll(
                    arrayOf(
                        NOT_AVAILABLE to "NOT_AVAILABLE",
                        NOT_CREATED to "ACCOUNT_NOT_CREATED",
                        NOT_CONFIGURED to "ACCOUNT_NOT_CONFIGURED",
                        PROCESSING_AVAILABLE to "PROCESSING_AVAILABLE",
                        PROCESSING_AND_PAYOUT_AVAILABLE to "PROCESSING_AND_PAYOUT_AVAILABLE"
                    )
                )
            }

        private val availablePaymentsStatuses: Set<PaymentsAccountStatus> = EnumSet.of(
            NOT_CONFIGURED,
            PROCESSING_AVAILABLE,
            PROCESSING_AND_PAYOUT_AVAILABLE
        )

        private val connectedPaymentStatuses: Set<PaymentsAccountStatus> = EnumSet.of(
            PROCESSING_AVAILABLE,
            PROCESSING_AND_PAYOUT_AVAILABLE
        )
    }

    /**
     * NOT_AVAILABLE, NOT_CREATED and OTHER are in neither set, so both checks are false for them.
     */
    val isAvailable get() = PaymentsAccountStatus.availablePaymentsStatuses.contains(this)
    val isConnected get() = PaymentsAccountStatus.connectedPaymentStatuses.contains(this)
}
