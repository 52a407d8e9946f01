package app.customers.editor

internal object SetItemsUpdate : (UiCustomer, List<Any?>) -> UiCustomer {
    /**
     * Only contacts is replaced; every other customer field carries over unchanged.
     */
    override fun invoke(customer: UiCustomer, contacts: List<Any?>): UiCustomer {
        return customer.copy(contacts = contacts)
    }
}
