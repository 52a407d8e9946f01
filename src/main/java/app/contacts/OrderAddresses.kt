package app.contacts

import com.ecwid.android.data.orders.objects.PersonInfo

/** The shipping and billing persons of the customer [customerId]'s latest order that gives them; either may be missing. */
data class OrderAddresses(
    val customerId: Long,
    val shipping: PersonInfo?,
    val billing: PersonInfo?,
)
