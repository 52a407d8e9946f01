/*
 * A ValueHolder specialized to hold a nullable PaymentStatus.
 */
package daldevo

import com.ecwid.android.data.orders.objects.status.PaymentStatus
import common.ValueHolder

public class PaymentStatusHolder : ValueHolder<PaymentStatus?>() {
}
