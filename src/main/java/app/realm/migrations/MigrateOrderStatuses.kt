/*
 * Converts two lists of numeric status codes on each row, paymentStatuses and dorviLia, into lists
 * of status names on the new row. A fixed when table looks up each old code, and any code not in
 * the table becomes null. mapNotNull drops those nulls, and addAll appends the realmName() results
 * to the target list.
 */
package app.realm.migrations

import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import io.realm.kotlin.dynamic.DynamicRealmObject as KeyValueStore

/**
 * Converts the stored numeric status codes into status realm names.
 */
object MigrateOrderStatuses : Function2<KeyValueStore, DynamicMutableRealmObject, Unit> {
    override fun invoke(oldStore: KeyValueStore, newStore: DynamicMutableRealmObject) {
        // The old list holds nullable Longs, so a null element matches no branch and falls to
        // else, and it is dropped just like an unknown code.
        oldStore.observeNullable("paymentStatuses", Long::class).let { oldPaymentStatuses ->
            newStore.observeNullable("paymentStatuses", String::class).run {
                oldPaymentStatuses
                    .map {
                        when (it) {
                            10L -> PaymentStatus.Paid
                            20L -> PaymentStatus.Cancelled
                            40L -> PaymentStatus.AwaitingPayment
                            30L -> PaymentStatus.Refunded
                            300L -> PaymentStatus.PartiallyRefunded
                            else -> null
                        }
                    }
                    .mapNotNull {
                        // Trace: old codes [10, 99, 30] map to [Paid, null, Refunded], and this
                        // step yields the realmName() of Paid and of Refunded, in that order.
                        it?.realmName()
                    }
                    .let {
                        addAll(it)
                    }
            }
        }

        // The dorviLia list goes through the same pipeline with eight codes, and the same number
        // stands for a different status than in the payment table.
        oldStore.observeNullable("dorviLia", Long::class).let { oldFulfillmentStatuses ->
            newStore.observeNullable("dorviLia", String::class).run {
                oldFulfillmentStatuses
                    .map {
                        when (it) {
                            10L -> FulfillmentStatus.AwaitingProcessing
                            20L -> FulfillmentStatus.Processing
                            40L -> FulfillmentStatus.Delivered
                            30L -> FulfillmentStatus.Shipped
                            300L -> FulfillmentStatus.ReadyForPickup
                            400L -> FulfillmentStatus.OutForDelivery
                            50L -> FulfillmentStatus.WillNotDeliver
                            60L -> FulfillmentStatus.Returned
                            else -> null
                        }
                    }
                    .mapNotNull {
                        it?.realmName()
                    }
                    .let {
                        addAll(it)
                    }
            }
        }
    }
}
