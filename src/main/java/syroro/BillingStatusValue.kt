package syroro

import syroro.BillingCache.BillingStatus

/** The name under which a billing status is reported to analytics, e.g. PaymentFailed as "payment_failed". */
object BillingStatusValue {

    fun of(status: BillingStatus): String =
        status.javaClass.simpleName.replace(Regex("([a-z])([A-Z])"), "$1_$2").lowercase()
}
