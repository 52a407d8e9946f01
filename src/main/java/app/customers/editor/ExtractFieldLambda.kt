package app.customers.editor

/**
 * Reads only contacts; SetItemsUpdate is the matching writer for this list.
 */
internal object ExtractFieldLambda : (UiCustomer) -> List<Any?> {
    override fun invoke(customer: UiCustomer): List<Any?> = customer.contacts
}
