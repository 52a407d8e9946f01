/*
 * Stores a person's contact and address details as a Realm object, together with indexed search
 * keys derived from its text fields. A PersonInfo reaches it either through the secondary
 * constructor or through the companion mapper. Both routes run PersonInfoCopier, which first
 * copies the plain values, flattening the nested location, and then rebuilds each search key from
 * the value it has just stored.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import com.ecwid.android.data.orders.objects.PersonInfo
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index
import app.entity.EntityUpdates
import app.entity.RealmCallback
import search.SearchKeyBuilder

open class PersonInfoRealmEntity() : RealmObject, io.realm.kotlin.internal.RealmObjectInternal {

    // The managed object behind this one, null while unmanaged; the link setters read it.
    override var io_realm_kotlin_objectReference: io.realm.kotlin.internal.RealmObjectReference<out io.realm.kotlin.types.BaseRealmObject>? = null
    open var name: String? = null
    var companyName: String? = null
    var email: String? = null
    var street: String? = null
    var city: String? = null
    var countryCode: String? = null
    var countryName: String? = null
    var postalCode: String? = null
    var stateOrProvinceCode: String? = null
    open var stateOrProvinceName: String? = null
    open var phone: String? = null
    open var note: String? = null
    open var defaultAddress: Boolean? = null

    // Search keys built from the fields above
    @Index
    var nameInsensitive: String? = null
        private set
    @Index
    var companyNameInsensitive: String? = null
        private set
    @Index
    var emailInsensitive: String? = null
        private set
    @Index
    var streetInsensitive: String? = null
        private set
    @Index
    var cityInsensitive: String? = null
        private set
    @Index
    var countryNameInsensitive: String? = null
        private set
    @Index
    var postalCodeInsensitive: String? = null
        private set
    @Index
    var stateOrProvinceNameInsensitive: String? = null
        private set
    @Index
    var phoneInsensitive: String? = null
        private set

    /**
     * Runs the same copier that updates use, so a freshly built entity gets exactly the same
     * fields and keys as an existing one refreshed from the same PersonInfo.
     */
    constructor(personInfo: PersonInfo) : this() {
        PersonInfoCopier.update(personInfo, this)
    }

    companion object {
        /**
         * Built on first use, the mapper pairs a factory for new entities with the copier for
         * existing ones.
         */
        val mapper: EntityUpdates.EntityMapper<PersonInfo, PersonInfoRealmEntity> by lazy {
            EntityUpdates.EntityMapper({ personInfo: PersonInfo -> PersonInfoRealmEntity(personInfo) }, PersonInfoCopier)
        }
    }

    object PersonInfoCopier : RealmCallback<PersonInfo, PersonInfoRealmEntity> {
        override fun update(source: PersonInfo, entity: PersonInfoRealmEntity) {
            val target = entity
            with(source) {
                target.name = name
                target.companyName = companyName
                target.email = email
                // The nested location is spread into flat columns. Its regionCode and regionName
                // land in the stateOrProvince fields, and the country name comes from
                // getCountryName() rather than a property.
                location.let {
                    target.street = it.street
                    target.city = it.city
                    target.countryCode = it.countryCode
                    target.countryName = it.getCountryName()
                    target.postalCode = it.postalCode
                    target.stateOrProvinceCode = it.regionCode
                    target.stateOrProvinceName = it.regionName
                }
                target.phone = phone
                target.note = note
                target.defaultAddress = defaultAddress

                // This block must run after the copy above, because inside with(target) names like
                // street resolve to the target's freshly set values. A null field leaves its key
                // null. countryCode, stateOrProvinceCode, note and defaultAddress get no key.
                with(target) {
                    nameInsensitive = name?.let { SearchKeyBuilder.build(it) }
                    companyNameInsensitive = companyName?.let { SearchKeyBuilder.build(it) }
                    streetInsensitive = street?.let { SearchKeyBuilder.build(it) }
                    emailInsensitive = email?.let { SearchKeyBuilder.build(it) }
                    cityInsensitive = city?.let { SearchKeyBuilder.build(it) }
                    countryNameInsensitive = countryName?.let { SearchKeyBuilder.build(it) }
                    postalCodeInsensitive = postalCode?.let { SearchKeyBuilder.build(it) }
                    stateOrProvinceNameInsensitive =
                        stateOrProvinceName?.let { SearchKeyBuilder.build(it) }
                    phoneInsensitive = phone?.let { SearchKeyBuilder.build(it) }
                }
            }
        }
    }
}
