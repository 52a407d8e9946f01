package com.ecwid.android.data.customers.api.storage

import app.contacts.Customer

object CustomerRealmEntityMapper : (Customer) -> CustomerRealmEntity {
    /**
     * The key is set first, then Updater.update copies the customer's data into the new entity.
     */
    override fun invoke(input: Customer) = CustomerRealmEntity().apply {
        customerId = input.customerId
        CustomerRealmEntity.Updater.update(input, this)
    }
}
