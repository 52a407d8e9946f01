/*
 * Turns a stored CustomerRealmEntity, with its contacts and stats, into the app's Customer. Stored
 * dates pass through DateConverter. Each gap in the stored data gets a fixed fallback: a contact
 * type with no match becomes UnknownKind, a missing default flag becomes false, a missing order
 * position becomes 0, and a missing acceptMarketing becomes false. The two private mappers below
 * are called only from toCustomer.
 */
package com.ecwid.android.data.customers.objects

import app.contacts.ContactTypes
import app.contacts.Customer
import app.contacts.CustomerContact
import app.contacts.CustomerStats
import com.ecwid.android.data.customers.api.storage.CustomerContactRealmEntity
import com.ecwid.android.data.customers.api.storage.CustomerRealmEntity
import com.ecwid.android.data.customers.api.storage.CustomerStatsRealmEntity
import com.ecwid.android.data.orders.objects.PersonInfoMapper
import customers.CustomerGroup
import dates.DateConverter

/**
 * The stored customer as the app shows it: the reverse of CustomerRealmEntity.Updater. A customer stored without a
 * group is in the general group (id 0); one without stats has no orders.
 */
fun CustomerRealmEntity.toCustomer(): Customer = Customer(
    customerId = customerId,
    name = name,
    email = email,
    registered = DateConverter.toDate(registered),
    updated = DateConverter.toDate(updated),
    totalOrderCount = totalOrderCount,
    group = customerGroup?.let { CustomerGroup(it.customerGroupId, it.customerGroupName) } ?: CustomerGroup(0L, ""),
    billingPerson = PersonInfoMapper.toPersonInfo(billingPerson),
    shippingAddresses = shippingAddresses.map { PersonInfoMapper.toPersonInfo(it) },
    taxExempt = taxExempt,
    taxIdValid = taxIdValid,
    taxId = taxId,
    contacts = contacts.map { it.toCustomerContact() },
    stats = stats?.toCustomerStats() ?: CustomerStats(0),
    privateAdminNotes = privateNotes,
    acceptMarketing = acceptMarketing ?: false,
)

/**
 * Looks the stored type name up in ContactTypes.typesByName. A name that has no entry in that map
 * becomes UnknownKind rather than failing. A missing timestamp stays null instead of being
 * converted.
 */
private fun CustomerContactRealmEntity.toCustomerContact() = CustomerContact(
    id = id,
    value = contact,
    handle = handle,
    type = ContactTypes.typesByName[type] ?: CustomerContact.ContactType.UnknownKind,
    isDefault = default ?: false,
    timestamp = timestamp?.let(DateConverter::toDate),
    orderBy = orderBy ?: 0,
    note = note,
)

/**
 * Passes the five stats to CustomerStats in constructor order. The three counts and values go in
 * as stored, and either order date stays null when the stored row has none.
 */
private fun CustomerStatsRealmEntity.toCustomerStats() = CustomerStats(
    numberOfOrders,
    salesValue,
    averageOrderValue,
    firstOrderDate?.let(DateConverter::toDate),
    lastOrderDate?.let(DateConverter::toDate),
)
