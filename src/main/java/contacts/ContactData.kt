package contacts

/** The customer's contact details that the order details offer to call, write to or save as a contact. */
data class ContactData(
    val name: String?,
    val phone: String?,
    val email: String?,
    val address: String?,
)
