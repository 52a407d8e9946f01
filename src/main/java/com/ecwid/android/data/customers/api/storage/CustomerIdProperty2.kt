/*
 * Property reference to customerId, usable as an entity getter function.
 */
package com.ecwid.android.data.customers.api.storage

val CustomerIdProperty2 = CustomerRealmEntity::customerId
