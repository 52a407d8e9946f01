/*
 * Stores a customer contact as a Realm object and copies a CustomerContact's fields into it
 * through the Mapper callback. The secondary constructor sets the primary key and then calls
 * Mapper.update. entityMapper pairs that constructor with Mapper for EntityUpdates.
 */
package com.ecwid.android.data.customers.api.storage

import converters.DateConverter
import search.SearchKeyBuilder
import app.contacts.ContactTypes
import app.contacts.CustomerContact
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index
import io.realm.kotlin.types.annotations.PrimaryKey
import app.entity.EntityUpdates
import app.entity.RealmCallback

open class CustomerContactRealmEntity() : RealmObject {

    /**
     * id is set only here; Mapper.update never assigns it, so later updates keep the primary key.
     */
    constructor(customerContact: CustomerContact) : this() {
        id = customerContact.id
        Mapper.update(customerContact, this)
    }

    @PrimaryKey
    var id: Long = 0L
    var contact: String = ""
    var handle: String? = null
    var type: String? = null
    var default: Boolean? = null
    var timestamp: RealmInstant? = null
    var orderBy: Int? = null
    var note: String? = null

    // Derived from [contact] by Mapper; indexed for lookups.
    @Index
    var contactInsensitive: String = ""
        /**
         * With a private setter, only code inside this class, such as Mapper, can change the
         * search key.
         */
        private set

    companion object {

        val entityMapper: Lazy<EntityUpdates.EntityMapper<CustomerContact, CustomerContactRealmEntity>> =
            lazy {
                EntityUpdates.EntityMapper(::CustomerContactRealmEntity, Mapper)
            }
    }

    object Mapper : RealmCallback<CustomerContact, CustomerContactRealmEntity> {

        override fun update(
            obj: CustomerContact,
            dbObj: CustomerContactRealmEntity
        ) {
            dbObj.contact = obj.contact
            dbObj.handle = obj.handle
            // A type with no entry in ContactTypes.namesByType is stored as "UNKNOWN", so type is
            // never null after an update.
            dbObj.type = ContactTypes.namesByType[obj.type] ?: "UNKNOWN"
            dbObj.default = obj.isDefault
            dbObj.timestamp = obj.timestamp?.let(DateConverter::toRealmInstant)
            dbObj.orderBy = obj.orderBy
            dbObj.note = obj.note
            // This is built from the contact value assigned just above, so it must stay after that
            // assignment.
            dbObj.contactInsensitive = SearchKeyBuilder.build(dbObj.contact)
        }
    }
}
