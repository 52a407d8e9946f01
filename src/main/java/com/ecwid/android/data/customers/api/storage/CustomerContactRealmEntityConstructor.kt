/*
 * Wraps the CustomerContactRealmEntity constructor as a function object taking a CustomerContact.
 */
package com.ecwid.android.data.customers.api.storage

import app.contacts.CustomerContact

object CustomerContactRealmEntityConstructor : (CustomerContact) -> CustomerContactRealmEntity {
    override fun invoke(input: CustomerContact) = CustomerContactRealmEntity(input)
}
