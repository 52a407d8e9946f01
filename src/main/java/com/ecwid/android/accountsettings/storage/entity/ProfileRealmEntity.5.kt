package com.ecwid.android.accountsettings.storage.entity

import androidx.annotation.Keep
import app.schema.ObjectType
import appmodel.RealmEntity
import io.realm.kotlin.internal.interop.i0_2
import io.realm.kotlin.internal.interop.k_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.realmcJNI
import realm.platform.RealmClassLookup
import realmapi.UpdatePolicy
import realmcore.CollectionOperatorType
import realmcore.ManagedRealmList
import realmcore.RealmObjectCopier
import realmcore.RealmObjectHelper
import realmcore.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import realmsupport.PropertyKeyLookup
import realmsupport.RealmObjectCacheFactory
import realmtypes.BaseRealmObject
import realmtypes.RealmAny
import realmtypes.RealmList
import realmtypes.RealmModel
import unnamed.MessageBuilder
import io.realm.kotlin.internal.interop.a
import io.realm.kotlin.internal.interop.b
import io.realm.kotlin.internal.interop.c
import io.realm.kotlin.internal.interop.g
import wl0.`getPtr$cinterop_release`

@Keep
open class ProfileRealmEntity : RealmModel, RealmEntity, RealmObjectInternal {
    /**
     * These defaults apply only while the object is unmanaged. Once it is managed, the setters
     * write through to the realm and the fields are left untouched.
     */
    private var automaticTaxEnabled: Boolean = false
    private var accountName: String? = ""
    private var accountNickName: String? = ""

    private var accountEmail: String? = ""

    private var availableFeatures: RealmList<String>? = null
    private var billingPageAvailable: Boolean = false

    private var channelId: String? = null

    /**
     * The setter copies an unmanaged value into the realm and links it, rather than keeping the
     * instance that was passed in.
     */
    private var abandonedSales: AbandonedSalesSettingsRealmEntity? = null

    /**
     * The setter replaces the stored elements. It does not swap the list instance.
     */
    private var adminNotificationEmails: RealmList<String>? = null

    /**
     * Zones are read through getZones, which builds the list from the realm when the object is
     * managed.
     */
    private var zones: RealmList<ZoneRealmEntity>? = null

    private var businessRegistrationIDName: String? = null

    private var businessRegistrationIDValue: String? = null

    @JvmName("setAbandonedSales")
    fun setAbandonedSales(abandonedSales: AbandonedSalesSettingsRealmEntity?) {
        // This starts as the argument so that a managed object from the same owner is linked as it
        // is. An unmanaged object is replaced by its copy in the realm before linking.
        var copied: BaseRealmObject? = abandonedSales
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) {
            this.abandonedSales = abandonedSales
        } else {
            val updatePolicy = UpdatePolicy.ALL
            val cache = RealmObjectCacheFactory.create(objectReference)
            val propertyKey = PropertyKeyLookup.keyOf(objectReference.metadata, "abandonedSales", objectReference)
            if (abandonedSales != null) {
                val existingReference = abandonedSales.io_realm_kotlin_objectReference
                val owner = objectReference.owner
                // A managed argument is never copied here; only its owner is compared.
                if (existingReference != null) {
                    // A managed object may only be linked from the realm version it belongs to
                    if (existingReference.owner != owner) {
                        throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                    }
                } else {
                    // Copying needs the owner as a live realm reference, so the copy goes into the
                    // realm this object belongs to.
                    val liveRealm = owner.asValidLiveRealmReference()
                    // UpdatePolicy.ALL together with the cache governs how this object and any
                    // objects it links to are written during the copy.
                    copied = RealmObjectCopier.copyToRealm(objectReference.mediator, liveRealm, abandonedSales, updatePolicy, cache)
                }
            } else {
                // Passing null stores an empty link, clearing the reference to the settings
                // object.
                copied = null
            }
            // Whatever is linked is a realm-managed object at this point, either the argument from
            // the same owner or its fresh copy.
            val target = if (copied != null) (copied as RealmObjectInternal).io_realm_kotlin_objectReference else null
            val valueConverter = k_2()
            val realmValue = valueConverter.j(target)
            val objectPtr = objectReference.objectPointer.`getPtr$cinterop_release`()
            // Touching the interop class makes sure its static initializer has run
            i0_2.a
            realmcJNI.realm_set_value(objectPtr, propertyKey, realmValue.a, realmValue, false)
            valueConverter.g()
        }
    }

    @JvmName("setAccountEmail")
    fun setAccountEmail(accountEmail: String?) {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) {
            this.accountEmail = accountEmail
        } else {
            // Validity is checked before any metadata lookup or native write, so an invalid object
            // fails here and nothing is written.
            objectReference.checkValid()
            val metadata = objectReference.metadata
            // Throws if the schema of this object has no property with this name.
            val propertyKey = metadata.propertyInfoOrThrow("accountEmail").key
            val primaryKeyProperty = metadata.primaryKeyProperty()
            val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.key) else null
            // Every scalar setter refuses to change the primary key of a managed object. It throws
            // IllegalArgumentException naming the property as ClassName.propertyName.
            if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                val name = metadata.propertyByKey(primaryKey.a).name
                throw IllegalArgumentException(MessageBuilder.concat(StringBuilder("Cannot update primary key property '"),
                        objectReference.className, '.', name, '\''))
            }
            val valueConverter = k_2()
            val objectPointer = objectReference.objectPointer
            // A null argument stores a null value. It does not store the empty string the
            // unmanaged field starts with.
            if (accountEmail == null) {
                val realmValue = valueConverter.i()
                val objectPtr = objectPointer.`getPtr$cinterop_release`()
                i0_2.a
                realmcJNI.realm_set_value(objectPtr, propertyKey, realmValue.a, realmValue, false)
            } else {
                val realmValue = valueConverter.k(accountEmail)
                val objectPtr = objectPointer.`getPtr$cinterop_release`()
                i0_2.a
                realmcJNI.realm_set_value(objectPtr, propertyKey, realmValue.a, realmValue, false)
            }
            // Called after realm_set_value on every path, so it runs once per write whether the
            // value was null or a string.
            valueConverter.g()
        }
    }

    @JvmName("setAccountName")
    fun setAccountName(accountName: String?) {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) {
            this.accountName = accountName
        } else {
            objectReference.checkValid()
            val metadata = objectReference.metadata
            val propertyKey = metadata.propertyInfoOrThrow("accountName").key
            val primaryKeyProperty = metadata.primaryKeyProperty()
            val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.key) else null
            if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                val name = metadata.propertyByKey(primaryKey.a).name
                throw IllegalArgumentException(MessageBuilder.concat(StringBuilder("Cannot update primary key property '"),
                        objectReference.className, '.', name, '\''))
            }
            val valueConverter = k_2()
            val objectPointer = objectReference.objectPointer
            if (accountName == null) {
                val realmValue = valueConverter.i()
                val objectPtr = objectPointer.`getPtr$cinterop_release`()
                i0_2.a
                realmcJNI.realm_set_value(objectPtr, propertyKey, realmValue.a, realmValue, false)
            } else {
                val realmValue = valueConverter.k(accountName)
                val objectPtr = objectPointer.`getPtr$cinterop_release`()
                i0_2.a
                realmcJNI.realm_set_value(objectPtr, propertyKey, realmValue.a, realmValue, false)
            }
            valueConverter.g()
        }
    }

    @JvmName("setAccountNickName")
    fun setAccountNickName(accountNickName: String?) {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) {
            this.accountNickName = accountNickName
        } else {
            objectReference.checkValid()
            val metadata = objectReference.metadata
            val propertyKey = metadata.propertyInfoOrThrow("accountNickName").key
            val primaryKeyProperty = metadata.primaryKeyProperty()
            val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.key) else null
            if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                val name = metadata.propertyByKey(primaryKey.a).name
                throw IllegalArgumentException(MessageBuilder.concat(StringBuilder("Cannot update primary key property '"),
                        objectReference.className, '.', name, '\''))
            }
            val valueConverter = k_2()
            val objectPointer = objectReference.objectPointer
            if (accountNickName == null) {
                val realmValue = valueConverter.i()
                val objectPtr = objectPointer.`getPtr$cinterop_release`()
                i0_2.a
                realmcJNI.realm_set_value(objectPtr, propertyKey, realmValue.a, realmValue, false)
            } else {
                val realmValue = valueConverter.k(accountNickName)
                val objectPtr = objectPointer.`getPtr$cinterop_release`()
                i0_2.a
                realmcJNI.realm_set_value(objectPtr, propertyKey, realmValue.a, realmValue, false)
            }
            valueConverter.g()
        }
    }

    @JvmName("setAdminNotificationEmails")
    fun setAdminNotificationEmails(adminNotificationEmails: RealmList<String>) {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) {
            this.adminNotificationEmails = adminNotificationEmails
        } else {
            val updatePolicy = UpdatePolicy.ALL
            val cache = LinkedHashMap<BaseRealmObject, BaseRealmObject>()
            // String has no model companion, so this always resolves to PRIMITIVE. The EMBEDDED
            // and REALM_OBJECT branches apply only to model element types.
            val elementClass = String::class
            val companion = RealmClassLookup.companionOrNull(elementClass)
            val operatorType = if (companion == null) {
                if (elementClass == RealmAny::class) CollectionOperatorType.REALM_ANY else CollectionOperatorType.PRIMITIVE
            } else {
                if (companion.classKind == ObjectType.EMBEDDED) CollectionOperatorType.EMBEDDED_OBJECT else CollectionOperatorType.REALM_OBJECT
            }
            // The two false flags are passed to getBaseList for both list properties here and for
            // zones.
            val realmList = RealmObjectHelper.getBaseList(objectReference,
                    objectReference.metadata.propertyInfoOrThrow("adminNotificationEmails"), elementClass, operatorType, false,
                    false)
            // Assigning the list that is already stored is a no-op
            if (adminNotificationEmails is ManagedRealmList<*>) {
                val otherPointer = adminNotificationEmails.nativePointer
                val listPtr = realmList.nativePointer.`getPtr$cinterop_release`()
                val otherPtr = otherPointer.`getPtr$cinterop_release`()
                i0_2.a
                if (realmcJNI.realm_equals(listPtr, otherPtr)) {
                    return
                }
            }
            // The equality check has to come before this clear, because clearing a list that is
            // also the source would empty it before anything is copied. Assigning a plain list of
            // 3 strings to a stored list of 5 leaves exactly those 3.
            realmList.clear()
            // After clear the size is 0, so copyToRealm inserts the new elements starting at index
            // 0.
            val size = realmList.size
            realmList.operator.copyToRealm(size, adminNotificationEmails, updatePolicy, cache)
        }
    }

    @JvmName("setAutomaticTaxEnabled")
    fun setAutomaticTaxEnabled(automaticTaxEnabled: Boolean) {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) {
            this.automaticTaxEnabled = automaticTaxEnabled
        } else {
            // The value is boxed so it can be tested against ByteArray. A Boolean never is one, so
            // only the Boolean branch runs.
            val value: Any = automaticTaxEnabled
            objectReference.checkValid()
            val metadata = objectReference.metadata
            val propertyKey = metadata.propertyInfoOrThrow("automaticTaxEnabled").key
            val primaryKeyProperty = metadata.primaryKeyProperty()
            val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.key) else null
            if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                val name = metadata.propertyByKey(primaryKey.a).name
                throw IllegalArgumentException(MessageBuilder.concat(StringBuilder("Cannot update primary key property '"),
                        objectReference.className, '.', name, '\''))
            }
            val valueConverter = k_2()
            val objectPointer = objectReference.objectPointer
            if (value is ByteArray) {
                val realmValue = valueConverter.c(value)
                val objectPtr = objectPointer.`getPtr$cinterop_release`()
                i0_2.a
                realmcJNI.realm_set_value(objectPtr, propertyKey, realmValue.a, realmValue, false)
            } else {
                val realmValue = valueConverter.b(value as Boolean)
                val objectPtr = objectPointer.`getPtr$cinterop_release`()
                i0_2.a
                realmcJNI.realm_set_value(objectPtr, propertyKey, realmValue.a, realmValue, false)
            }
            // Runs once after either branch, like in the string setters.
            valueConverter.g()
        }
    }

    @JvmName("setAvailableFeatures")
    fun setAvailableFeatures(availableFeatures: RealmList<String>) {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) {
            this.availableFeatures = availableFeatures
        } else {
            val updatePolicy = UpdatePolicy.ALL
            val cache = LinkedHashMap<BaseRealmObject, BaseRealmObject>()
            val elementClass = String::class
            val companion = RealmClassLookup.companionOrNull(elementClass)
            val operatorType = if (companion == null) {
                if (elementClass == RealmAny::class) CollectionOperatorType.REALM_ANY else CollectionOperatorType.PRIMITIVE
            } else {
                if (companion.classKind == ObjectType.EMBEDDED) CollectionOperatorType.EMBEDDED_OBJECT else CollectionOperatorType.REALM_OBJECT
            }
            val realmList = RealmObjectHelper.getBaseList(objectReference,
                    objectReference.metadata.propertyInfoOrThrow("availableFeatures"), elementClass, operatorType, false,
                    false)
            // A managed list that already points to this stored list returns early, so the clear
            // below cannot wipe it.
            if (availableFeatures is ManagedRealmList<*>) {
                val otherPointer = availableFeatures.nativePointer
                val listPtr = realmList.nativePointer.`getPtr$cinterop_release`()
                val otherPtr = otherPointer.`getPtr$cinterop_release`()
                i0_2.a
                if (realmcJNI.realm_equals(listPtr, otherPtr)) {
                    return
                }
            }
            realmList.clear()
            val size = realmList.size
            realmList.operator.copyToRealm(size, availableFeatures, updatePolicy, cache)
        }
    }

    @JvmName("setBillingPageAvailable")
    fun setBillingPageAvailable(billingPageAvailable: Boolean) {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) {
            this.billingPageAvailable = billingPageAvailable
        } else {
            // Same write path as setAutomaticTaxEnabled: only the Boolean branch is reached.
            val value: Any = billingPageAvailable
            objectReference.checkValid()
            val metadata = objectReference.metadata
            val propertyKey = metadata.propertyInfoOrThrow("billingPageAvailable").key
            val primaryKeyProperty = metadata.primaryKeyProperty()
            val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.key) else null
            if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                val name = metadata.propertyByKey(primaryKey.a).name
                throw IllegalArgumentException(MessageBuilder.concat(StringBuilder("Cannot update primary key property '"),
                        objectReference.className, '.', name, '\''))
            }
            val valueConverter = k_2()
            val objectPointer = objectReference.objectPointer
            if (value is ByteArray) {
                val realmValue = valueConverter.c(value)
                val objectPtr = objectPointer.`getPtr$cinterop_release`()
                i0_2.a
                realmcJNI.realm_set_value(objectPtr, propertyKey, realmValue.a, realmValue, false)
            } else {
                val realmValue = valueConverter.b(value as Boolean)
                val objectPtr = objectPointer.`getPtr$cinterop_release`()
                i0_2.a
                realmcJNI.realm_set_value(objectPtr, propertyKey, realmValue.a, realmValue, false)
            }
            valueConverter.g()
        }
    }

    @JvmName("setBusinessRegistrationIDName")
    fun setBusinessRegistrationIDName(businessRegistrationIDName: String?) {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) {
            this.businessRegistrationIDName = businessRegistrationIDName
        } else {
            objectReference.checkValid()
            val metadata = objectReference.metadata
            val propertyKey = metadata.propertyInfoOrThrow("businessRegistrationIDName").key
            val primaryKeyProperty = metadata.primaryKeyProperty()
            val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.key) else null
            if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                val name = metadata.propertyByKey(primaryKey.a).name
                throw IllegalArgumentException(MessageBuilder.concat(StringBuilder("Cannot update primary key property '"),
                        objectReference.className, '.', name, '\''))
            }
            val valueConverter = k_2()
            val objectPointer = objectReference.objectPointer
            if (businessRegistrationIDName == null) {
                val realmValue = valueConverter.i()
                val objectPtr = objectPointer.`getPtr$cinterop_release`()
                i0_2.a
                realmcJNI.realm_set_value(objectPtr, propertyKey, realmValue.a, realmValue, false)
            } else {
                val realmValue = valueConverter.k(businessRegistrationIDName)
                val objectPtr = objectPointer.`getPtr$cinterop_release`()
                i0_2.a
                realmcJNI.realm_set_value(objectPtr, propertyKey, realmValue.a, realmValue, false)
            }
            valueConverter.g()
        }
    }

    @JvmName("setBusinessRegistrationIDValue")
    fun setBusinessRegistrationIDValue(businessRegistrationIDValue: String?) {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) {
            this.businessRegistrationIDValue = businessRegistrationIDValue
        } else {
            objectReference.checkValid()
            val metadata = objectReference.metadata
            val propertyKey = metadata.propertyInfoOrThrow("businessRegistrationIDValue").key
            val primaryKeyProperty = metadata.primaryKeyProperty()
            val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.key) else null
            if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                val name = metadata.propertyByKey(primaryKey.a).name
                throw IllegalArgumentException(MessageBuilder.concat(StringBuilder("Cannot update primary key property '"),
                        objectReference.className, '.', name, '\''))
            }
            val valueConverter = k_2()
            val objectPointer = objectReference.objectPointer
            if (businessRegistrationIDValue == null) {
                val realmValue = valueConverter.i()
                val objectPtr = objectPointer.`getPtr$cinterop_release`()
                i0_2.a
                realmcJNI.realm_set_value(objectPtr, propertyKey, realmValue.a, realmValue, false)
            } else {
                val realmValue = valueConverter.k(businessRegistrationIDValue)
                val objectPtr = objectPointer.`getPtr$cinterop_release`()
                i0_2.a
                realmcJNI.realm_set_value(objectPtr, propertyKey, realmValue.a, realmValue, false)
            }
            valueConverter.g()
        }
    }

    @JvmName("setChannelId")
    fun setChannelId(channelId: String) {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) {
            this.channelId = channelId
        } else {
            objectReference.checkValid()
            val metadata = objectReference.metadata
            val propertyKey = metadata.propertyInfoOrThrow("channelId").key
            val primaryKeyProperty = metadata.primaryKeyProperty()
            val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.key) else null
            if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                val name = metadata.propertyByKey(primaryKey.a).name
                throw IllegalArgumentException(MessageBuilder.concat(StringBuilder("Cannot update primary key property '"),
                        objectReference.className, '.', name, '\''))
            }
            val valueConverter = k_2()
            // Only a string value is written, since there is no null branch.
            val realmValue = valueConverter.k(channelId)
            val objectPtr = objectReference.objectPointer.`getPtr$cinterop_release`()
            i0_2.a
            realmcJNI.realm_set_value(objectPtr, propertyKey, realmValue.a, realmValue, false)
            valueConverter.g()
        }
    }

    /**
     * The hash comes from RealmObjectHelper, which works for both managed and unmanaged instances.
     */
    override fun hashCode(): Int {
        return RealmObjectHelper.hashCode(this)
    }

    /**
     * Unmanaged objects return the field, which stays null until the field is assigned. Managed
     * objects get a list backed by the realm on each call.
     */
    fun getZones(): RealmList<ZoneRealmEntity>? {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) {
            return this.zones
        } else {
            val elementClass = ZoneRealmEntity::class
            val companion = RealmClassLookup.companionOrNull(elementClass)
            // The element kind decides the operator. An embedded ZoneRealmEntity gets
            // EMBEDDED_OBJECT, and any other model class gets REALM_OBJECT.
            val operatorType = if (companion == null) {
                if (elementClass == RealmAny::class) CollectionOperatorType.REALM_ANY else CollectionOperatorType.PRIMITIVE
            } else {
                if (companion.classKind == ObjectType.EMBEDDED) CollectionOperatorType.EMBEDDED_OBJECT else CollectionOperatorType.REALM_OBJECT
            }
            return RealmObjectHelper.getBaseList(objectReference, objectReference.metadata.propertyInfoOrThrow("zones"),
                    elementClass, operatorType, false, false)
        }
    }

    /**
     * This stays null until the object is managed. Every accessor branches on it to choose between
     * the backing field and the realm.
     */
    override var io_realm_kotlin_objectReference: RealmObjectReference<ProfileRealmEntity>? = null
}
