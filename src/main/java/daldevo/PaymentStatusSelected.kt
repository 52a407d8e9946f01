/*
 * A SelectionState case carrying a non-null selected payment status.
 */
package daldevo

import com.ecwid.android.data.orders.objects.status.PaymentStatus

public data class PaymentStatusSelected(
    public final val selectedStatus: PaymentStatus 
) : SelectionState()
