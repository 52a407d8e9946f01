/*
 * Stores a customer as a Realm object and keeps it in step with a domain Customer. The nested
 * Updater copies each domain field onto an existing entity. Along the way it rebuilds the search
 * keys, reuses or rebuilds the nested group, billing person and stats objects, and refills the
 * shipping address and contact lists. The companion's mapper creates a fresh entity with its
 * primary key set, then runs the same Updater, so creation and update share one path.
 * deleteCascadeFromRealm removes the nested objects before the customer.
 */
package com.ecwid.android.data.customers.api.storage

import cascade.CascadeDeletable
import com.ecwid.android.data.adandonedcarts.api.storage.entities.PersonInfoRealmEntity
import com.ecwid.android.data.customergroups.api.storage.CustomerGroupRealmEntity
import app.contacts.Customer
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index
import io.realm.kotlin.types.annotations.PrimaryKey
import app.entity.EntityUpdates
import app.entity.RealmCallback
import util.DateConverter
import util.SearchKeyBuilder

open class CustomerRealmEntity : RealmObject, CascadeDeletable {

    @PrimaryKey
    var customerId: Long = 0

    var name: String = ""

    // Search key derived from name
    var nameInsensitive: String = ""

    var email: String? = null

    // Search key derived from email
    var emailInsensitive: String = ""
        private set

    /**
     * Until Updater runs, both timestamps hold the companion's EPOCH default rather than null.
     */
    var registered: RealmInstant = EPOCH

    var updated: RealmInstant = EPOCH

    var totalOrderCount: Long = 0

    var customerGroup: CustomerGroupRealmEntity? = null

    var billingPerson: PersonInfoRealmEntity? = null

    var shippingAddresses: RealmList<PersonInfoRealmEntity> = realmListOf()

    var taxExempt: Boolean? = null

    var taxIdValid: Boolean? = null

    var taxId: String? = null

    var stats: CustomerStatsRealmEntity? = null

    var contacts: RealmList<CustomerContactRealmEntity> = realmListOf()

    var privateNotes: String? = null

    var acceptMarketing: Boolean? = null

    // Search key derived from taxId
    @Index
    var taxIdInsensitive: String? = null
        private set

    /**
     * Group, billing person and stats are deleted only when non-null, then every element of both
     * lists. The customer is deleted last because its links must still be readable while the
     * nested objects are removed.
     */
    override fun deleteCascadeFromRealm(realm: MutableRealm) {
        arrayOf<RealmObject?>(customerGroup, billingPerson, stats).filterNotNull().forEach { realm.delete(it) }
        arrayOf(shippingAddresses).forEach { realm.delete(it) }
        arrayOf(contacts).forEach { realm.delete(it) }
        realm.delete(this)
    }

    object Updater : RealmCallback<Customer, CustomerRealmEntity> {

        override fun update(domain: Customer, entity: CustomerRealmEntity) {
            entity.name = domain.name
            entity.nameInsensitive = SearchKeyBuilder.build(domain.name)
            entity.email = domain.email
            // A null email becomes an empty-string key, so emailInsensitive is never null, unlike
            // taxIdInsensitive, which stays null when taxId is null.
            entity.emailInsensitive = SearchKeyBuilder.build(entity.email ?: "")
            entity.registered = DateConverter.toRealmInstant(domain.registered)
            entity.updated = DateConverter.toRealmInstant(domain.updated)
            entity.totalOrderCount = domain.totalOrderCount

            val currentGroup = entity.customerGroup
            val currentGroupId = entity.customerGroup?.customerGroupId
            val group = domain.group
            val groupMapper = CustomerGroupRealmEntity.mediatorFactory.value
            // The stored group is updated in place only when its id equals the domain group's id.
            // Otherwise a new group entity is built, e.g. stored id 5 and domain id 7, or no
            // stored group at all while the domain id is non-null.
            entity.customerGroup = if (currentGroupId == group.id) {
                EntityUpdates.resolveEntity(currentGroup, group, groupMapper)
            } else {
                groupMapper.creator(group)
            }

            entity.billingPerson = EntityUpdates.resolveEntity(
                entity.billingPerson,
                domain.billingPerson,
                PersonInfoRealmEntity.mapper,
            )
            // Each domain address becomes a newly built PersonInfoRealmEntity; old elements are
            // not matched or reused.
            EntityUpdates.replaceCollectionContents(
                entity.shippingAddresses,
                domain.shippingAddresses.map { PersonInfoRealmEntity(it) },
            )
            entity.taxExempt = domain.taxExempt
            entity.taxIdValid = domain.taxIdValid
            val taxId = domain.taxId
            entity.taxId = taxId
            entity.taxIdInsensitive = taxId?.let { SearchKeyBuilder.build(it) }
            entity.stats = EntityUpdates.resolveEntity(
                entity.stats,
                domain.stats,
                CustomerStatsRealmEntity.mapperFactory.value,
            )
            EntityUpdates.replaceCollectionContents(
                entity.contacts,
                domain.contacts.map { CustomerContactRealmEntity(it) },
            )
            entity.privateNotes = domain.privateAdminNotes
            entity.acceptMarketing = domain.acceptMarketing
        }
    }

    companion object {
        val EPOCH: RealmInstant = DateConverter.defaultInstant()

        /**
         * The customer id is assigned before Updater runs, so the new object carries its primary
         * key when the remaining fields are copied.
         */
        val mapper by lazy {
            EntityUpdates.EntityMapper<Customer, CustomerRealmEntity>(
                { customer -> CustomerRealmEntity().apply { customerId = customer.customerId }.also { Updater.update(customer, it) } },
                Updater,
            )
        }
    }
}
