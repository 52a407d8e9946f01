/*
 * Property reference to customerGroup, usable as an entity getter function.
 */
package com.ecwid.android.data.customers.api.storage

val CustomerGroupProperty = CustomerRealmEntity::customerGroup
