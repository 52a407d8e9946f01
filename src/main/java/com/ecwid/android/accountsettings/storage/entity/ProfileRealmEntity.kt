/*
 * Keeps a store's account profile as a Realm object and fills it from an AccountSettings value.
 * The file-level Suppress of INVISIBLE_MEMBER and INVISIBLE_REFERENCE lets this Kotlin code reach
 * Realm members that would otherwise not be visible to it. While io_realm_kotlin_objectReference
 * is null, the object acts like a plain Kotlin object. Once that reference is set, the custom
 * accessors look up a native property key by its literal name and read or write through realmcJNI,
 * and list properties are rebuilt through RealmObjectHelper.getBaseList. ProfileDtoMapper copies
 * every part of AccountSettings except storeId into an instance, and deleteCascadeFromRealm
 * removes linked children before removing the profile itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ecwid.android.accountsettings.storage.entity

import androidx.annotation.Keep
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey
import jm0.f_2
import jm0.g_2
import app.entity.EntityUpdates
import app.entity.RealmCallback
import app.merchant.FeatureToggles
import app.profile3.AccountSettings
import app.profile3.AddressDraft
import dates.toRealmInstant
import decimals.DecimalSplitter
import io.realm.kotlin.types.RealmObject
import realmcascade.RealmCascadeDelete
import realmentity.RealmEntity
import io.realm.kotlin.MutableRealm as d_2
import wl0.w1_2
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.i0_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.RealmObjectInternal as r1_2
import wl0.j1_2
import wl0.o1_2
import wl0.u1_2
import io.realm.kotlin.internal.interop.a
import io.realm.kotlin.internal.interop.b
import io.realm.kotlin.internal.interop.d
import io.realm.kotlin.internal.interop.e
import io.realm.kotlin.internal.interop.f
import io.realm.kotlin.internal.interop.g
import wl0.ptr
import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.e0_2
import io.realm.kotlin.internal.interop.j_2
import io.realm.kotlin.internal.interop.k_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.s_2
import io.realm.kotlin.internal.interop.c
import io.realm.kotlin.internal.interop.checkValid
import io.realm.kotlin.internal.interop.getName
import io.realm.kotlin.internal.interop.key
import io.realm.kotlin.internal.interop.primaryKeyProperty
import io.realm.kotlin.internal.interop.propertyByKey
import io.realm.kotlin.internal.interop.propertyByName
import io.realm.kotlin.internal.interop.propertyInfoOrThrow
import io.realm.kotlin.types.ObjectId
import org.mongodb.kbson.BsonDecimal128
import org.mongodb.kbson.BsonObjectId
import app.schema.ObjectType
import realm.platform.RealmClassLookup
import realmapi.UpdatePolicy
import realmcore.AnyConverter
import realmcore.CollectionOperatorType
import realmcore.DynamicMutableConverter
import realmcore.ManagedRealmList
import realmcore.ObjectAnyValue
import realmcore.ObjectIdImpl
import realmcore.RealmAnyConverters
import realmcore.RealmObjectCopier
import realmcore.RealmObjectHelper
import realmcore.RealmObjectInternal
import realmcore.bsonObjectId
import realmcore.classKind
import realmcore.copyToRealm
import realmcore.toTransport
import realmcore.valueClass
import realmdynamic.DynamicObject
import realmsupport.PropertyKeyLookup
import realmsupport.RealmObjectCacheFactory
import realmtypes.AnyValue
import realmtypes.BaseRealmObject
import realmtypes.ConvertibleValue
import realmtypes.RealmAny
import realmtypes.UuidValue
import realmtypes.bytes
import realmtypes.getType
import textutil.TextJoin
import unnamed.MessageBuilder
import valuetransport.ValueTransports
import wl0.`getPtr$cinterop_release`

// Each getter reads the value from the managed Realm object when there is an
// object reference, or from the plain field otherwise.
@Keep
open class ProfileRealmEntity : jm0.g_2, storage.RealmEntity, io.realm.kotlin.internal.RealmObjectInternal {

    /**
     * Null while the object is unmanaged. Every accessor with a custom body reads this once on
     * entry and branches on it, so any value assigned before the object becomes managed is kept
     * only in the Kotlin backing field.
     */
    override var io_realm_kotlin_objectReference: u1_2<out jm0.a_2>? = null

    /**
     * The Ignore annotation keeps this value out of the Realm schema, the same as for
     * defaultString below, so it never gets a native property key.
     */
    @Ignore
    private val emptyString: String = ""

    // Not stored in Realm; stays null and is the initial value of the optional text fields
    @Ignore
    private var defaultString: String? = null

    /**
     * Primary key of the Realm class. The secondary constructor assigns it before ProfileDtoMapper
     * runs, and the mapper never writes it, so a profile built from AccountSettings gets its key
     * exactly once.
     */
    @PrimaryKey
    var storeId: String = ""

    /**
     * storeUrl has no custom accessor, so reads and writes always use the Kotlin backing field.
     * ProfileDtoMapper copies it directly from accountSettings.storeUrl.
     */
    var storeUrl: String = ""

    /**
     * Nullable, with a null default. The mapper overwrites it with whatever
     * accountSettings.storeLogoUrl holds, including null.
     */
    var storeLogoUrl: String? = null

    //Channel
    var raldaLix: String = ""
    /**
     * Starts as null through defaultString. The mapper later assigns
     * accountSettings.ecwidSubdomain unchanged.
     */
    var ecwidSubdomain: String? = defaultString

    //Domain
    var generatedUrl: String? = defaultString
    /**
     * Like generatedUrl above, this uses only default accessors and starts as null through
     * defaultString.
     */
    var customDomain: String? = defaultString

    //User account
    var accountName: String? = defaultString
        set(accountName) {
            // The reference is read into a local once, so the null test and the native write below
            // act on the same value even if the property changes during the call.
            val objectReference = io_realm_kotlin_objectReference
            // Unmanaged path: the new value goes to the backing field and no native call is made.
            if (objectReference == null) {
                field = accountName
            } else {
                // checkValid runs on the reference before metadata or pointers are touched.
                objectReference.checkValid()
                val metadata = objectReference.metadata
                // The native key is resolved from the literal string "accountName". That string
                // has to match the schema property name, so renaming the Kotlin property means
                // changing it here too.
                val propertyKey = metadata.propertyInfoOrThrow("accountName").key
                val primaryKeyProperty = metadata.primaryKeyProperty()
                // A class without a primary key gives null here, and the guard below is skipped.
                val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.key) else null
                // When o_2.a(propertyKey, primaryKey) is true, the write is refused. The message
                // has the form Cannot update primary key property 'Class.name', with the class
                // name taken from objectReference.className and the property name looked up by
                // key.
                if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                    val name = metadata.propertyByKey(primaryKey.a).name
                    throw IllegalArgumentException(MessageBuilder.concat(StringBuilder("Cannot update primary key property '"),
                            objectReference.className, '.', name, '\''))
                }
                // A new k_2 instance is created for each write. After realm_set_value returns,
                // whichever branch ran, g() is called on that same instance.
                val valueConverter = k_2()
                val objectPointer = objectReference.objectPointer
                // Null and non-null values go through different k_2 calls, i() and k(accountName),
                // before the same realm_set_value call with false as its last argument.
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
    /**
     * Follows the same write path as accountName. It is keyed by the literal "accountNickName",
     * including the primary key guard and the separate branches for null and non-null values.
     */
    var accountNickName: String? = defaultString
        set(accountNickName) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = accountNickName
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
    /**
     * Same setter structure as accountName, keyed by "accountEmail". The mapper assigns it from
     * accountSettings.accountEmail.
     */
    var accountEmail: String? = defaultString
        set(accountEmail) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = accountEmail
            } else {
                objectReference.checkValid()
                val metadata = objectReference.metadata
                val propertyKey = metadata.propertyInfoOrThrow("accountEmail").key
                val primaryKeyProperty = metadata.primaryKeyProperty()
                val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.key) else null
                if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                    val name = metadata.propertyByKey(primaryKey.a).name
                    throw IllegalArgumentException(MessageBuilder.concat(StringBuilder("Cannot update primary key property '"),
                            objectReference.className, '.', name, '\''))
                }
                val valueConverter = k_2()
                val objectPointer = objectReference.objectPointer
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
                valueConverter.g()
            }
        }
    /**
     * The initial list comes from d90.a_2.a(). When the object is managed, the setter replaces the
     * contents of the stored native list rather than storing the list object it is given.
     */
    var availableFeatures: f_2<String> = d90.a_2.a()
        set(availableFeatures) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = availableFeatures
            } else {
                // UpdatePolicy.ALL and a new LinkedHashMap cache are created for this one
                // assignment and handed to copyToRealm. Nothing is shared between calls.
                val updatePolicy = UpdatePolicy.ALL
                val cache = LinkedHashMap<BaseRealmObject, BaseRealmObject>()
                val elementClass = String::class
                // With elementClass fixed to String, the result of companionOrNull decides the
                // operator. A null result picks PRIMITIVE, because String is not RealmAny. A
                // companion would pick EMBEDDED_OBJECT or REALM_OBJECT depending on its classKind.
                val companion = RealmClassLookup.companionOrNull(elementClass)
                val operatorType = if (companion == null) {
                    if (elementClass == RealmAny::class) CollectionOperatorType.REALM_ANY else CollectionOperatorType.PRIMITIVE
                } else {
                    if (companion.classKind == ObjectType.EMBEDDED) CollectionOperatorType.EMBEDDED_OBJECT else CollectionOperatorType.REALM_OBJECT
                }
                // getBaseList receives the property info looked up by "availableFeatures", the
                // element class, the operator type and two false flags. The list it returns is the
                // stored one, separate from the argument.
                val realmList = RealmObjectHelper.getBaseList(objectReference,
                        objectReference.metadata.propertyInfoOrThrow("availableFeatures"), elementClass, operatorType, false,
                        false)
                // If the caller passes back the very list already stored, clear() below would
                // empty the source before copyToRealm reads it. realm_equals on the two native
                // pointers detects that case and returns without changes.
                if (availableFeatures is ManagedRealmList<*>) {
                    val otherPointer = availableFeatures.nativePointer
                    val listPtr = realmList.nativePointer.`getPtr$cinterop_release`()
                    val otherPtr = otherPointer.`getPtr$cinterop_release`()
                    i0_2.a
                    if (realmcJNI.realm_equals(listPtr, otherPtr)) {
                        return
                    }
                }
                // size is read after clear(), so the position handed to copyToRealm is 0. For
                // example, assigning ["a","b"] over a stored ["x"] leaves exactly ["a","b"].
                realmList.clear()
                val size = realmList.size
                realmList.operator.copyToRealm(size, availableFeatures, updatePolicy, cache)
            }
        }

    //Google Analytics
    var trackStorefrontStats: Boolean = false

    /**
     * No custom accessors. ProfileDtoMapper fills it with registrationDate?.toRealmInstant(), so a
     * missing date stays null.
     */
    var registrationDate: RealmInstant? = null

    //Google Play Subscription
    var googlePlaySubscriptionsAvailable: Boolean = false

    //Billing
    var internalBilling: Boolean = true
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                // The key is looked up through objectReference.g by its literal name on every
                // read. Nothing is cached between calls.
                val propertyKey = objectReference.g.b("internalBilling").e()
                // A new realm_value_t receives the native value for each read, so no state is
                // carried between reads.
                val value = realm_value_t()
                val objectPointer = objectReference.f.ptr
                val interopState = i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                // The type tag is compared with RLM_TYPE_NULL before the boolean field is read.
                // Only a non-null value goes on to realm_value_t__boolean_get.
                val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = if (isNull) null else value
                // The property type is Boolean, so a stored null reaches the non-null assertion
                // and throws NullPointerException. The default of true is not returned in that
                // case.
                storedValue?.let { realmcJNI.realm_value_t__boolean_get(it.a, it) }!!
            }
        }
        /**
         * The setter is the default one and private. ProfileDtoMapper is nested inside this class,
         * so it can still assign the property. That default setter writes only the backing field.
         */
        private set

    var billingPageAvailable: Boolean = true
        set(billingPageAvailable) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = billingPageAvailable
            } else {
                // The Boolean is boxed to Any so the ByteArray test can run. A Boolean argument
                // never passes that test, so the Boolean branch through b(...) is the one taken.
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
    /**
     * Uses the same read path as internalBilling, keyed by "instantSiteAvailable". It defaults to
     * true while unmanaged and throws on a stored null once managed.
     */
    var instantSiteAvailable: Boolean = true
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.g.b("instantSiteAvailable").e()
                val value = realm_value_t()
                val objectPointer = objectReference.f.ptr
                val interopState = i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = if (isNull) null else value
                storedValue?.let { realmcJNI.realm_value_t__boolean_get(it.a, it) }!!
            }
        }
        private set

    /**
     * Nullable String read. A stored null is returned as null through the when mapping, unlike the
     * Boolean getters, which throw.
     */
    var paymentMethod: String? = defaultString
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.g.b("paymentMethod").e()
                val value = realm_value_t()
                val objectPointer = objectReference.f.ptr
                i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val stored = when (isNull) {
                    true -> null
                    false -> value
                }
                if (stored != null) realmcJNI.realm_value_t_string_get(stored.a, stored) else null
            }
        }

    /**
     * Non-null String with an empty default. The managed setter has no null branch and passes
     * channelId straight to k(...).
     */
    var channelId: String = ""
        set(channelId) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = channelId
            } else {
                objectReference.checkValid()
                val metadata = objectReference.metadata
                // The guard here is the same check used by accountName. It matters only if
                // "channelId" were the primary key, which storeId already is.
                val propertyKey = metadata.propertyInfoOrThrow("channelId").key
                val primaryKeyProperty = metadata.primaryKeyProperty()
                val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.key) else null
                if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                    val name = metadata.propertyByKey(primaryKey.a).name
                    throw IllegalArgumentException(MessageBuilder.concat(StringBuilder("Cannot update primary key property '"),
                            objectReference.className, '.', name, '\''))
                }
                val valueConverter = k_2()
                val realmValue = valueConverter.k(channelId)
                val objectPtr = objectReference.objectPointer.`getPtr$cinterop_release`()
                i0_2.a
                realmcJNI.realm_set_value(objectPtr, propertyKey, realmValue.a, realmValue, false)
                valueConverter.g()
            }
        }

    //Billing period
    var pricingPlanId: String? = ""
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.g.b("pricingPlanId").e()
                val value = realm_value_t()
                val objectPointer = objectReference.f.ptr
                i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val stored = when (isNull) {
                    true -> null
                    false -> value
                }
                if (stored != null) realmcJNI.realm_value_t_string_get(stored.a, stored) else null
            }
        }

    /**
     * Same as pricingPlanId: an empty default, a nullable string read, and the value copied
     * unchanged by the mapper.
     */
    var pricingPlanName: String? = ""
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.g.b("pricingPlanName").e()
                val value = realm_value_t()
                val objectPointer = objectReference.f.ptr
                i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val stored = when (isNull) {
                    true -> null
                    false -> value
                }
                if (stored != null) realmcJNI.realm_value_t_string_get(stored.a, stored) else null
            }
        }

    /**
     * The default is the realmName() of the UNDEFINED billing period. The mapper also stores
     * realmName() of the incoming period, so the property always holds that string form and never
     * the enum itself.
     */
    var pricingPlanPeriod: String? = AccountSettings.BillingPeriod.UNDEFINED.realmName()
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.g.b("pricingPlanPeriod").e()
                val value = realm_value_t()
                val objectPointer = objectReference.f.ptr
                i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val stored = when (isNull) {
                    true -> null
                    false -> value
                }
                if (stored != null) realmcJNI.realm_value_t_string_get(stored.a, stored) else null
            }
        }

    //Next recurring charge
    var nextRecurringChargeDate: RealmInstant? = null
        set(nextRecurringChargeDate) {
            val objRef = io_realm_kotlin_objectReference
            if (objRef == null) {
                field = nextRecurringChargeDate
            } else {
                // Boxed to Any? so the general runtime-type dispatch below can run, even though
                // the declared type is RealmInstant?.
                val value: Any? = nextRecurringChargeDate
                objRef.checkValid()
                val metadata = objRef.metadata
                // This setter uses propertyByName(...).key(), while the setters above use
                // propertyInfoOrThrow. Both lead to the same primary key comparison.
                val propertyKey = metadata.propertyByName("nextRecurringChargeDate").key()
                val primaryKeyProperty = metadata.primaryKeyProperty()
                val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.key()) else null
                if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                    val name = metadata.propertyByKey(primaryKey.a).getName()
                    throw IllegalArgumentException(
                        MessageBuilder.build(
                            StringBuilder("Cannot update primary key property '"),
                            objRef.className, '.', name, '\''
                        )
                    )
                }
                val allocator = k_2()
                // The cast throws ClassCastException if objectPointer is not a LongPointerWrapper.
                // Every branch below uses that wrapper's pointer.
                val objectPointer: LongPointerWrapper<*> = objRef.objectPointer as LongPointerWrapper<*>
                // Pick the native transport matching the runtime type of the value
                if (value == null) {
                    // Null is tested first, so every later type test sees a non-null value.
                    val transport = allocator.i()
                    realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                } else if (value is String) {
                    val transport = allocator.k(value)
                    realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                } else if (value is ByteArray) {
                    val transport = allocator.c(value)
                    realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                } else if (value is Long) {
                    val transport = allocator.h(value)
                    realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                } else if (value is Boolean) {
                    val transport = allocator.b(value)
                    realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                } else if (value is e0_2) {
                    val transport = allocator.l(value)
                    realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                } else if (value is Float) {
                    val transport = allocator.f(value)
                    realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                } else if (value is Double) {
                    val transport = allocator.e(value)
                    realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                } else if (value is BsonDecimal128) {
                    val transport = allocator.d(value)
                    realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                } else {
                    // For the object id and UuidValue cases, the transport comes from j_2.a
                    // instead of the k_2 instance, but realm_set_value is still called the same
                    // way.
                    val isBsonObjectId = value is BsonObjectId
                    val memAllocator = j_2.a
                    if (isBsonObjectId) {
                        val transport = memAllocator.a((value as BsonObjectId).toByteArray())
                        realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                    } else if (value is ObjectId) {
                        // An ObjectId is cast to ObjectIdImpl to reach its BsonObjectId bytes, so
                        // any other ObjectId implementation fails that cast.
                        val transport = memAllocator.a((value as ObjectIdImpl).bsonObjectId.toByteArray())
                        realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                    } else if (value is UuidValue) {
                        val transport = memAllocator.b(value.bytes())
                        realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                    } else if (value is s_2) {
                        val transport = allocator.j(value)
                        realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                    } else if (value is ConvertibleValue) {
                        val transport = ValueTransports.convert(value, allocator)
                        realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                    } else {
                        // A value that matched none of the earlier types and is not an AnyValue
                        // ends here with IllegalArgumentException, and the value is appended to
                        // the message.
                        if (value !is AnyValue) {
                            throw IllegalArgumentException(TextJoin.concat("Unsupported value for transport: ", value))
                        }
                        val type = value.getType()
                        val owner = objRef.owner
                        val mediator = objRef.mediator
                        val converter: AnyConverter
                        // Only OBJECT values choose a converter by their class. DynamicObject gets
                        // converterFor with true and 8, and DynamicMutableRealmObject gets a
                        // DynamicMutableConverter. Any other class, like every non-OBJECT type,
                        // gets converterFor with false and 12.
                        if (type == io.realm.kotlin.types.RealmAny.Type.OBJECT) {
                            // For the OBJECT type the value has to be an ObjectAnyValue, or this
                            // cast throws ClassCastException.
                            val objectValue = value as ObjectAnyValue
                            val valueClass = objectValue.valueClass
                            converter = if (valueClass == DynamicObject::class) {
                                RealmAnyConverters.converterFor(mediator, owner, true, 8)
                            } else if (valueClass == DynamicMutableRealmObject::class) {
                                DynamicMutableConverter(true, true, owner, mediator)
                            } else {
                                RealmAnyConverters.converterFor(mediator, owner, false, 12)
                            }
                        } else {
                            converter = RealmAnyConverters.converterFor(mediator, owner, false, 12)
                        }
                        val transport = converter.toTransport(allocator, value)
                        // The type argument here comes from transport.a, not from
                        // transport.a as in the other branches.
                        realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                    }
                }
                // g() runs once, after whichever branch performed the write.
                allocator.g()
            }
        }
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.g.b("nextRecurringChargeDate").e()
                val value = realm_value_t()
                val objectPointer = objectReference.f.ptr
                i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val stored = when (isNull) {
                    true -> null
                    false -> value
                }
                // A non-null stored value is passed through r_2.b and wrapped by j1_2. A stored
                // null returns null.
                if (stored != null) j1_2(r_2.b(stored)) else null
            }
        }

    /**
     * Double with a private setter. Managed reads use realm_value_t_dnum_get and throw on a stored
     * null through the non-null assertion.
     */
    var nextRecurringChargeAmount: Double = 0.0
        private set(nextRecurringChargeAmount) {
            val objRef = io_realm_kotlin_objectReference
            if (objRef == null) {
                field = nextRecurringChargeAmount
            } else {
                // Boxed so the ByteArray and e0_2 tests can run before the last branch, which
                // casts with as Double.
                val value: Any = nextRecurringChargeAmount
                objRef.checkValid()
                val metadata = objRef.metadata
                val propertyKey = metadata.propertyByName("nextRecurringChargeAmount").key()
                val primaryKeyProperty = metadata.primaryKeyProperty()
                val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.key()) else null
                // Primary key properties cannot be changed on a managed object
                if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                    val name = metadata.propertyByKey(primaryKey.a).getName()
                    throw IllegalArgumentException(
                        MessageBuilder.build(
                            StringBuilder("Cannot update primary key property '"),
                            objRef.className, '.', name, '\''
                        )
                    )
                }
                val allocator = k_2()
                val objectPointer: LongPointerWrapper<*> = objRef.objectPointer as LongPointerWrapper<*>
                if (value is ByteArray) {
                    val transport = allocator.c(value)
                    realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                } else if (value is e0_2) {
                    val transport = allocator.l(value)
                    realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                } else {
                    val transport = allocator.e(value as Double)
                    realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                }
                allocator.g()
            }
        }
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.g.b("nextRecurringChargeAmount").e()
                val value = realm_value_t()
                val objectPointer = objectReference.f.ptr
                val interopState = i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = if (isNull) null else value
                // realm_value_t_dnum_get reads the double field of the native value that was just
                // fetched.
                storedValue?.let { realmcJNI.realm_value_t_dnum_get(it.a, it) }!!
            }
        }

    /**
     * Starts as an empty string. The managed setter makes a single k(...) call with no separate
     * null branch, and the getter returns null for a stored null.
     */
    var nextRecurringChargeCurrency: String? = ""
        private set(nextRecurringChargeCurrency) {
            val objRef = io_realm_kotlin_objectReference
            if (objRef == null) {
                field = nextRecurringChargeCurrency
            } else {
                objRef.checkValid()
                val metadata = objRef.metadata
                val propertyKey = metadata.propertyByName("nextRecurringChargeCurrency").key()
                val primaryKeyProperty = metadata.primaryKeyProperty()
                val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.key()) else null
                if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                    val name = metadata.propertyByKey(primaryKey.a).getName()
                    throw IllegalArgumentException(
                        MessageBuilder.build(
                            StringBuilder("Cannot update primary key property '"),
                            objRef.className, '.', name, '\''
                        )
                    )
                }
                val allocator = k_2()
                val transport = allocator.k(nextRecurringChargeCurrency)
                realmcJNI.realm_set_value(objRef.objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                allocator.g()
            }
        }
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.g.b("nextRecurringChargeCurrency").e()
                val value = realm_value_t()
                val objectPointer = objectReference.f.ptr
                val interopState = i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = if (isNull) null else value
                storedValue?.let { realmcJNI.realm_value_t_string_get(it.a, it) }
            }
        }
    /**
     * Same read and write shape as nextRecurringChargeCurrency, keyed by
     * "nextRecurringChargeAmountFormatted", with a private setter used by the mapper.
     */
    var nextRecurringChargeAmountFormatted: String? = ""
        private set(nextRecurringChargeAmountFormatted) {
            val objRef = io_realm_kotlin_objectReference
            if (objRef == null) {
                field = nextRecurringChargeAmountFormatted
            } else {
                objRef.checkValid()
                val metadata = objRef.metadata
                val propertyKey = metadata.propertyByName("nextRecurringChargeAmountFormatted").key()
                val primaryKeyProperty = metadata.primaryKeyProperty()
                val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.key()) else null
                if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                    val name = metadata.propertyByKey(primaryKey.a).getName()
                    throw IllegalArgumentException(
                        MessageBuilder.build(
                            StringBuilder("Cannot update primary key property '"),
                            objRef.className, '.', name, '\''
                        )
                    )
                }
                val allocator = k_2()
                val transport = allocator.k(nextRecurringChargeAmountFormatted)
                realmcJNI.realm_set_value(objRef.objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                allocator.g()
            }
        }
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.g.b("nextRecurringChargeAmountFormatted").e()
                val value = realm_value_t()
                val objectPointer = objectReference.f.ptr
                val interopState = i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = if (isNull) null else value
                storedValue?.let { realmcJNI.realm_value_t_string_get(it.a, it) }
            }
        }


    /**
     * Has a private default setter. Managed reads follow the boolean path and throw if Realm holds
     * null.
     */
    var inGracePeriod: Boolean = false
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.g.b("inGracePeriod").e()
                val value = realm_value_t()
                val objectPointer = objectReference.f.ptr
                val interopState = i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = if (isNull) null else value
                storedValue?.let { realmcJNI.realm_value_t__boolean_get(it.a, it) }!!
            }
        }
        private set


    //Side navigation
    var controlPanelPages: f_2<String> = d90.a_2.a()

    /**
     * willDowngradeAt and closed use default accessors only. The mapper fills them from
     * willDowngradeAt?.toRealmInstant() and settings.closed.
     */
    var willDowngradeAt: RealmInstant? = null
    var closed: Boolean = false

    //Appearance
    var storeName: String? = defaultString
    /**
     * Nullable string getter with a private default setter. A stored null comes back as null.
     */
    var invoiceLogoUrl: String? = defaultString
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.g.b("invoiceLogoUrl").e()
                val value = realm_value_t()
                val objectPointer = objectReference.f.ptr
                val interopState = i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = if (isNull) null else value
                storedValue?.let { realmcJNI.realm_value_t_string_get(it.a, it) }
            }
        }
        private set

    /**
     * Default accessors only. The mapper copies settings.emailLogoUrl, which may be null.
     */
    var emailLogoUrl: String? = defaultString

    //Remarketing
    var googleRemarketingEnabled: Boolean = false

    //Google Analytics
    var googleAnalyticsId: String? = defaultString

    //Order comments
    var orderCommentsEnabled: Boolean = false
        set(orderCommentsEnabled) {
            val objRef = io_realm_kotlin_objectReference
            if (objRef == null) {
                field = orderCommentsEnabled
            } else {
                // Boxed to Any so the ByteArray check can run. A Boolean argument always falls
                // through to b(...).
                val value: Any = orderCommentsEnabled
                objRef.checkValid()
                val metadata = objRef.metadata
                val propertyKey = metadata.propertyByName("orderCommentsEnabled").key()
                val primaryKeyProperty = metadata.primaryKeyProperty()
                val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.key()) else null
                if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                    val name = metadata.propertyByKey(primaryKey.a).getName()
                    throw IllegalArgumentException(
                        MessageBuilder.build(
                            StringBuilder("Cannot update primary key property '"),
                            objRef.className, '.', name, '\''
                        )
                    )
                }
                val allocator = k_2()
                val objectPointer: LongPointerWrapper<*> = objRef.objectPointer as LongPointerWrapper<*>
                if (value is ByteArray) {
                    val transport = allocator.c(value)
                    realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                } else {
                    val transport = allocator.b(value as Boolean)
                    realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                }
                allocator.g()
            }
        }
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.g.b("orderCommentsEnabled").e()
                val value = realm_value_t()
                val objectPointer = objectReference.f.ptr
                i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val stored = when (isNull) {
                    true -> null
                    false -> value
                }
                // The when turns a null type tag into null, and the next line's non-null assertion
                // rejects it. So a stored null throws NullPointerException instead of giving
                // false.
                val enabled: Boolean? =
                    if (stored != null) realmcJNI.realm_value_t__boolean_get(stored.a, stored) else null
                enabled!!
            }
        }

    /**
     * Nullable caption. The setter writes null through i() and text through k(...), using the
     * propertyByName key lookup.
     */
    var orderCommentsCaption: String? = defaultString
        set(orderCommentsCaption) {
            val objRef = io_realm_kotlin_objectReference
            if (objRef == null) {
                field = orderCommentsCaption
            } else {
                objRef.checkValid()
                val metadata = objRef.metadata
                val propertyKey = metadata.propertyByName("orderCommentsCaption").key()
                val primaryKeyProperty = metadata.primaryKeyProperty()
                val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.key()) else null
                if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                    val name = metadata.propertyByKey(primaryKey.a).getName()
                    throw IllegalArgumentException(
                        MessageBuilder.build(
                            StringBuilder("Cannot update primary key property '"),
                            objRef.className, '.', name, '\''
                        )
                    )
                }
                val allocator = k_2()
                val objectPointer: LongPointerWrapper<*> = objRef.objectPointer as LongPointerWrapper<*>
                if (orderCommentsCaption == null) {
                    val transport = allocator.i()
                    realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                } else {
                    val transport = allocator.k(orderCommentsCaption)
                    realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                }
                allocator.g()
            }
        }
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.g.b("orderCommentsCaption").e()
                val value = realm_value_t()
                val objectPointer = objectReference.f.ptr
                i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val stored = when (isNull) {
                    true -> null
                    false -> value
                }
                if (stored != null) realmcJNI.realm_value_t_string_get(stored.a, stored) else null
            }
        }

    /**
     * Same write and read pattern as orderCommentsEnabled, keyed by "orderCommentsRequired". It
     * throws on a stored null when read.
     */
    var orderCommentsRequired: Boolean = false
        set(orderCommentsRequired) {
            val objRef = io_realm_kotlin_objectReference
            if (objRef == null) {
                field = orderCommentsRequired
            } else {
                val value: Any = orderCommentsRequired
                objRef.checkValid()
                val metadata = objRef.metadata
                val propertyKey = metadata.propertyByName("orderCommentsRequired").key()
                val primaryKeyProperty = metadata.primaryKeyProperty()
                val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.key()) else null
                if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                    val name = metadata.propertyByKey(primaryKey.a).getName()
                    throw IllegalArgumentException(
                        MessageBuilder.build(
                            StringBuilder("Cannot update primary key property '"),
                            objRef.className, '.', name, '\''
                        )
                    )
                }
                val allocator = k_2()
                val objectPointer: LongPointerWrapper<*> = objRef.objectPointer as LongPointerWrapper<*>
                if (value is ByteArray) {
                    val transport = allocator.c(value)
                    realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                } else {
                    val transport = allocator.b(value as Boolean)
                    realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                }
                allocator.g()
            }
        }
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.g.b("orderCommentsRequired").e()
                val value = realm_value_t()
                val objectPointer = objectReference.f.ptr
                i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val stored = when (isNull) {
                    true -> null
                    false -> value
                }
                val required: Boolean? =
                    if (stored != null) realmcJNI.realm_value_t__boolean_get(stored.a, stored) else null
                required!!
            }
        }


    /**
     * Read-only outside this class. Managed reads throw NullPointerException if Realm holds null.
     */
    var hideOutOfStockProductsInStorefront: Boolean = false
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.g.b("hideOutOfStockProductsInStorefront").e()
                val value = realm_value_t()
                val objectPointer = objectReference.f.ptr
                val interopState = i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = if (isNull) null else value
                storedValue?.let { realmcJNI.realm_value_t__boolean_get(it.a, it) }!!
            }
        }
        private set


    /**
     * A link to a child object. The default is a new unmanaged AbandonedSalesSettingsRealmEntity,
     * so an unmanaged profile starts with a non-null child.
     */
    var abandonedSales: AbandonedSalesSettingsRealmEntity? = AbandonedSalesSettingsRealmEntity()
        set(abandonedSales) {
            // copied starts as the argument itself. Below it is replaced only for unmanaged or
            // null input, so an argument that is already managed is linked as it is.
            var copied: BaseRealmObject? = abandonedSales
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = abandonedSales
            } else {
                val updatePolicy = UpdatePolicy.ALL
                // The cache comes from RealmObjectCacheFactory for this reference and is used only
                // by the copy below.
                val cache = RealmObjectCacheFactory.create(objectReference)
                // The key is resolved through PropertyKeyLookup.keyOf rather than
                // propertyInfoOrThrow, and this setter has no primary key guard.
                val propertyKey = PropertyKeyLookup.keyOf(objectReference.metadata, "abandonedSales", objectReference)
                if (abandonedSales != null) {
                    // The argument's own object reference tells managed input from unmanaged
                    // input. Managed input must belong to the same owner as this profile.
                    // Unmanaged input is copied into the live realm first.
                    val existingReference = abandonedSales.io_realm_kotlin_objectReference
                    val owner = objectReference.owner
                    if (existingReference != null) {
                        // A managed object may only be linked from the realm version it belongs to
                        if (existingReference.owner != owner) {
                            throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                        }
                    } else {
                        // asValidLiveRealmReference is called on the owner, and the child is then
                        // copied in with UpdatePolicy.ALL and the cache built above.
                        val liveRealm = owner.asValidLiveRealmReference()
                        copied = RealmObjectCopier.copyToRealm(objectReference.mediator, liveRealm, abandonedSales, updatePolicy, cache)
                    }
                } else {
                    // A null argument clears the link.
                    copied = null
                }
                // The copied object is cast to RealmObjectInternal to take its reference. That
                // reference, or null, is passed to j(target) before realm_set_value.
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

    /**
     * Only the getter is custom. When managed, it rebuilds the linked child from the native link
     * on every read.
     */
    var recurringSubscriptionsSettings: RecurringSubscriptionsSettingsRealmEntity? = RecurringSubscriptionsSettingsRealmEntity()
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                // objectReference.b() is called before the key lookup and the native reads.
                objectReference.b()
                val propertyKey = objectReference.g.b("recurringSubscriptionsSettings").e()
                val value = realm_value_t()
                val objectPointerWrapper = objectReference.f
                val objectPointer = objectPointerWrapper.ptr
                i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                // The link is read twice. The first realm_get_value only decides null or present.
                // A second call into linkValue feeds r_2.a and w1_2.f, together with the target
                // class and objectReference.e and objectReference.d.
                val embedded: r1_2? =
                    if (realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue) {
                        null
                    } else {
                        val linkValue = realm_value_t()
                        realmcJNI.realm_get_value(objectPointerWrapper.ptr, propertyKey, linkValue.a, linkValue)
                        w1_2.f(
                            r_2.a(linkValue),
                            RecurringSubscriptionsSettingsRealmEntity::class,
                            objectReference.e,
                            objectReference.d
                        )
                    }
                // The as cast is nullable, so a missing link returns null. An object of another
                // class would throw ClassCastException here.
                embedded as RecurringSubscriptionsSettingsRealmEntity?
            }
        }

    /**
     * Same link read as recurringSubscriptionsSettings, with a private default setter. The initial
     * value is a new unmanaged LightspeedPaymentsDetailsRealmEntity.
     */
    var lightspeedPaymentsDetails: LightspeedPaymentsDetailsRealmEntity? = LightspeedPaymentsDetailsRealmEntity()
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                objectReference.b()
                val propertyKey = objectReference.g.b("lightspeedPaymentsDetails").e()
                val value = realm_value_t()
                val objectPointer = objectReference.f
                val pointer = objectPointer.ptr
                val interopState = i0_2.a
                realmcJNI.realm_get_value(pointer, propertyKey, value.a, value)
                val linkedObject: r1_2? = if (realmcJNI.realm_value_t_type_get(value.a, value)
                    == ValueType.RLM_TYPE_NULL.nativeValue
                ) {
                    null
                } else {
                    val linkValue = realm_value_t()
                    realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, linkValue.a, linkValue)
                    w1_2.f(
                        r_2.a(linkValue),
                        LightspeedPaymentsDetailsRealmEntity::class,
                        objectReference.e,
                        objectReference.d
                    )
                }
                linkedObject as LightspeedPaymentsDetailsRealmEntity?
            }
        }
        private set


    /**
     * Default accessors. The mapper stores false when settings.salePrice is null.
     */
    var displayLowestPrice: Boolean = false
    var showCostPriceInControlPanel: Boolean = false
    /**
     * Read-only outside this class. A managed read throws if Realm holds null.
     */
    var linkUpEnabled: Boolean = false
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.g.b("linkUpEnabled").e()
                val value = realm_value_t()
                val objectPointer = objectReference.f.ptr
                val interopState = i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = if (isNull) null else value
                storedValue?.let { realmcJNI.realm_value_t__boolean_get(it.a, it) }!!
            }
        }
        private set

    /**
     * Public default setter, custom getter. The when mapping and the non-null assertion make a
     * stored null throw NullPointerException.
     */
    var productReviewsFeatureEnabled: Boolean = false
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.g.b("productReviewsFeatureEnabled").e()
                val value = realm_value_t()
                val objectPointer = objectReference.f.ptr
                i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val stored = when (isNull) {
                    true -> null
                    false -> value
                }
                val enabled: Boolean? =
                    if (stored != null) realmcJNI.realm_value_t__boolean_get(stored.a, stored) else null
                enabled!!
            }
        }


    /**
     * List of emails which notifications should be sent to
     */
    var adminNotificationEmails: f_2<String> = d90.a_2.a()
        set(adminNotificationEmails) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = adminNotificationEmails
            } else {
                // Same preparation as availableFeatures. A fresh cache and UpdatePolicy.ALL are
                // used only for this assignment.
                val updatePolicy = UpdatePolicy.ALL
                val cache = LinkedHashMap<BaseRealmObject, BaseRealmObject>()
                val elementClass = String::class
                // elementClass is String, so as with availableFeatures, a null companion picks
                // PRIMITIVE rather than REALM_ANY.
                val companion = RealmClassLookup.companionOrNull(elementClass)
                val operatorType = if (companion == null) {
                    if (elementClass == RealmAny::class) CollectionOperatorType.REALM_ANY else CollectionOperatorType.PRIMITIVE
                } else {
                    if (companion.classKind == ObjectType.EMBEDDED) CollectionOperatorType.EMBEDDED_OBJECT else CollectionOperatorType.REALM_OBJECT
                }
                // The target is the stored native list for "adminNotificationEmails", not the list
                // passed in.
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
                // Clearing and then copying keeps the stored list object and replaces only its
                // contents. Assigning two emails over five leaves exactly those two.
                realmList.clear()
                val size = realmList.size
                realmList.operator.copyToRealm(size, adminNotificationEmails, updatePolicy, cache)
            }
        }

    /**
     * Used for the field 'From' of the notifications
     */
    var customerNotificationFromEmail: String? = defaultString

    /**
     * Defaults to true while unmanaged. Once managed, a stored null throws through the non-null
     * assertion.
     */
    var lowStockNotificationEmailsEnabled: Boolean = true
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.g.b("lowStockNotificationEmailsEnabled").e()
                val value = realm_value_t()
                val objectPointer = objectReference.f.ptr
                val interopState = i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = if (isNull) null else value
                storedValue?.let { realmcJNI.realm_value_t__boolean_get(it.a, it) }!!
            }
        }
        private set


    //Company

    var companyName: String? = defaultString
    /**
     * email, street, city and countryCode use default accessors. Both updateProfileCompanyData and
     * ProfileDtoMapper assign them.
     */
    var email: String? = defaultString
    var street: String? = defaultString
    var city: String? = defaultString
    var countryCode: String? = defaultString
    /**
     * Custom getter only. A managed read returns the stored string or null.
     */
    var postalCode: String? = defaultString
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.g.b("postalCode").e()
                val value = realm_value_t()
                val objectPointer = objectReference.f.ptr
                i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val stored = when (isNull) {
                    true -> null
                    false -> value
                }
                if (stored != null) realmcJNI.realm_value_t_string_get(stored.a, stored) else null
            }
        }

    /**
     * Default accessors. Assigned from location.regionCode by the mapper, and from
     * location?.regionCode by updateProfileCompanyData.
     */
    var stateOrProvinceCode: String? = defaultString
    /**
     * Nullable string read, like postalCode. It is assigned directly from accountSettings.phone by
     * the mapper.
     */
    var phone: String? = defaultString
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.g.b("phone").e()
                val value = realm_value_t()
                val objectPointer = objectReference.f.ptr
                i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val stored = when (isNull) {
                    true -> null
                    false -> value
                }
                if (stored != null) realmcJNI.realm_value_t_string_get(stored.a, stored) else null
            }
        }


    //Display Format and Units
    var formatsAndUnits: FormatsAndUnitsRealmEntity? = FormatsAndUnitsRealmEntity()

    //Language Preferences
    var enabledLanguages: f_2<String> = d90.a_2.a()
    /**
     * facebookPreferredLocale and defaultLanguage use default accessors and are copied from the
     * languages block of AccountSettings.
     */
    var facebookPreferredLocale: String? = defaultString
    var defaultLanguage: String? = defaultString

    //Fees
    var handlingFeeName: String? = defaultString
        get() {
            // Nullable string getter with a private setter. A stored null is returned as null.
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.g.b("handlingFeeName").e()
                val value = realm_value_t()
                val objectPointer = objectReference.f.ptr
                val interopState = i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = if (isNull) null else value
                storedValue?.let { realmcJNI.realm_value_t_string_get(it.a, it) }
            }
        }
        private set

    /**
     * Unscaled half of the handling fee. ProfileDtoMapper takes it and the scale from the same
     * DecimalSplitter.split result, so the two must be read together to give the fee.
     */
    var handlingFeeValueUnscaled: Long = 0
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.g.b("handlingFeeValueUnscaled").e()
                val value = realm_value_t()
                val objectPointer = objectReference.f.ptr
                val interopState = i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = if (isNull) null else value
                // realm_value_t_integer_get returns a Long, which matches this property's type
                // directly. A stored null throws.
                storedValue?.let { realmcJNI.realm_value_t_integer_get(it.a, it) }!!
            }
        }
        private set

    /**
     * Defaults to 2 while unmanaged. The mapper replaces it with the scale from the split.
     */
    var handlingFeeValueScale: Int = 2
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.g.b("handlingFeeValueScale").e()
                val value = realm_value_t()
                val objectPointer = objectReference.f.ptr
                val interopState = i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = if (isNull) null else value
                // The Long from integer_get is narrowed by toInt(). A stored 2 reads back as 2,
                // while a value outside the Int range would wrap.
                storedValue?.let { realmcJNI.realm_value_t_integer_get(it.a, it) }?.toInt()!!
            }
        }
        private set

    /**
     * Default accessors. The mapper copies handlingFee.description.
     */
    var handlingFeeDescription: String? = defaultString

    //ShipScore
    var shippingOriginCountryCode: String? = defaultString
    /**
     * shippingOriginCountryCode and this property use default accessors and are copied directly
     * from AccountSettings.
     */
    var shippingOriginStateOrProvinceCode: String? = defaultString

    //Taxes
    var automaticTaxEnabled: Boolean = false
        set(automaticTaxEnabled) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = automaticTaxEnabled
            } else {
                // Boxed so the ByteArray test can run. A Boolean always takes the b(...) branch.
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
                valueConverter.g()
            }
        }
    /**
     * Public default setter, custom getter. A managed read throws NullPointerException on a stored
     * null.
     */
    var pricesIncludeTax: Boolean = false
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.g.b("pricesIncludeTax").e()
                val value = realm_value_t()
                val objectPointer = objectReference.f.ptr
                i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val stored = when (isNull) {
                    true -> null
                    false -> value
                }
                val included: Boolean? =
                    if (stored != null) realmcJNI.realm_value_t__boolean_get(stored.a, stored) else null
                included!!
            }
        }

    /**
     * List of tax entities with default accessors. The mapper empties and refills it with new
     * TaxesRealmEntity objects.
     */
    var taxes: f_2<TaxesRealmEntity> = d90.a_2.a()

    //Zones
    var zones: f_2<ZoneRealmEntity> = d90.a_2.a()
        get() {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                return field
            } else {
                // ZoneRealmEntity is the element class. If companionOrNull finds its companion,
                // classKind decides between EMBEDDED_OBJECT and REALM_OBJECT.
                val elementClass = ZoneRealmEntity::class
                val companion = RealmClassLookup.companionOrNull(elementClass)
                val operatorType = if (companion == null) {
                    if (elementClass == RealmAny::class) CollectionOperatorType.REALM_ANY else CollectionOperatorType.PRIMITIVE
                } else {
                    if (companion.classKind == ObjectType.EMBEDDED) CollectionOperatorType.EMBEDDED_OBJECT else CollectionOperatorType.REALM_OBJECT
                }
                // When managed, each read returns the list from getBaseList instead of the backing
                // field, so the mapper's clear and addAll act on that returned list.
                return RealmObjectHelper.getBaseList(objectReference, objectReference.metadata.propertyInfoOrThrow("zones"),
                        elementClass, operatorType, false, false)
            }
        }

    //Shipping options
    var shippingOptions: f_2<ProfileShippingOptionRealmEntity> = d90.a_2.a()

    //Payment options
    var paymentOptions: f_2<ProfilePaymentOptionRealmEntity> = d90.a_2.a()
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val elementClass = ProfilePaymentOptionRealmEntity::class
                // The same operator choice as zones, written with am0.d_2.b, jm0.d_2, im0.d_2 and
                // wl0.i_2 in place of the named helpers.
                val companion = am0.d_2.b(elementClass)
                val operatorType = if (companion == null) {
                    if (elementClass == jm0.d_2::class) wl0.i_2.REALM_ANY else wl0.i_2.PRIMITIVE
                } else {
                    if (companion.a() == im0.d_2.EMBEDDED) wl0.i_2.EMBEDDED_OBJECT else wl0.i_2.REALM_OBJECT
                }
                // The value of o1_2.h is the result of the else branch, so a managed read returns
                // that list.
                o1_2.h(
                    objectReference,
                    objectReference.g.b("paymentOptions"),
                    elementClass,
                    operatorType,
                    false,
                    false
                )
            }
        }


    /**
     * Nullable setter with the accountName structure, keyed by "businessRegistrationIDName". The
     * mapper sets it from businessRegistrationId.name.
     */
    var businessRegistrationIDName: String? = defaultString
        set(businessRegistrationIDName) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = businessRegistrationIDName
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
    /**
     * Companion to businessRegistrationIDName, keyed by "businessRegistrationIDValue". It is
     * filled from businessRegistrationId.value.
     */
    var businessRegistrationIDValue: String? = defaultString
        set(businessRegistrationIDValue) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = businessRegistrationIDValue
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

    //Feature Toggles
    var featureToggles: FeatureTogglesRealmEntity? = FeatureTogglesRealmEntity()

    /**
     * Default accessors for both the Messenger settings link and its unmanaged default instance.
     */
    var fbMessengerSettings: FbMessengerSettingsRealmEntity? = FbMessengerSettingsRealmEntity()

    /**
     * Custom getter only. It reads the link twice and builds the child through w1_2.f with
     * RegistrationAnswersRealmEntity::class.
     */
    var registrationAnswers: RegistrationAnswersRealmEntity? = RegistrationAnswersRealmEntity()
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                objectReference.b()
                val propertyKey = objectReference.g.b("registrationAnswers").e()
                val value = realm_value_t()
                val objectPointerWrapper = objectReference.f
                val objectPointer = objectPointerWrapper.ptr
                i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                val embedded: r1_2? =
                    if (realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue) {
                        null
                    } else {
                        val linkValue = realm_value_t()
                        realmcJNI.realm_get_value(objectPointerWrapper.ptr, propertyKey, linkValue.a, linkValue)
                        w1_2.f(
                            r_2.a(linkValue),
                            RegistrationAnswersRealmEntity::class,
                            objectReference.e,
                            objectReference.d
                        )
                    }
                embedded as RegistrationAnswersRealmEntity?
            }
        }

    /**
     * Default accessors. The mapper replaces it with the result of resolveEntity on
     * accountSettings.taxInvoiceSettings.
     */
    var taxInvoiceSettings: TaxInvoiceSettingsRealmEntity? = TaxInvoiceSettingsRealmEntity()

    /**
     * Leaves every field at its initializer, including new unmanaged child entities for the linked
     * settings properties.
     */
    constructor()

    /**
     * storeId is assigned first because ProfileDtoMapper never sets it. The instance is still
     * unmanaged here, so every assignment in the mapper lands in backing fields.
     */
    constructor(accountSettings: AccountSettings) : this() {
        storeId = accountSettings.storeId
        ProfileDtoMapper.update(accountSettings, this)
    }

    override fun deleteCascadeFromRealm(realm: d_2) {
        // Children are removed while this object is still valid, because zones and paymentOptions
        // are read through getters that go to the native object when it is managed.
        RealmCascadeDelete.deleteObjectLists(realm, taxes, zones, shippingOptions)

        RealmCascadeDelete.deleteLists(
            realm, paymentOptions, availableFeatures, adminNotificationEmails,
            enabledLanguages, controlPanelPages
        )

        // Single linked objects, any of which may be null, are passed together here.
        // recurringSubscriptionsSettings goes separately through deleteObject.
        RealmCascadeDelete.deleteObjects(
            realm, formatsAndUnits, abandonedSales, featureToggles, fbMessengerSettings,
            registrationAnswers, lightspeedPaymentsDetails, taxInvoiceSettings
        )

        RealmCascadeDelete.deleteObject(realm, recurringSubscriptionsSettings)

        // The profile is deleted last, so its lists and links are still readable by the calls
        // above.
        realm.delete(this)
    }

    // Copies only the non-null fields onto this profile: the draft holds the company name, e-mail, location and phone.
    fun updateProfileCompanyData(data: AddressDraft) {
        // Each let runs only for a non-null value, so a draft whose fields are all null leaves the
        // profile untouched.
        data.addressLine?.let { companyName = it }
        data.city?.let { email = it }
        data.postalCode?.let { phone = it }
        // The location chain makes each address part optional on its own: a present location with
        // a null street still updates city, postalCode and region.
        data.location?.street?.let { street = it }
        data.location?.city?.let { city = it }
        data.location?.postalCode?.let { postalCode = it }
        // With no location, the region keeps its current value.
        data.location?.regionCode?.let { stateOrProvinceCode = it }
    }

    /**
     * Delegates entirely to RealmObjectHelper.hashCode. Any change here has to stay consistent
     * with equals below.
     */
    override fun hashCode(): Int {
        return RealmObjectHelper.hashCode(this)
    }

    override fun equals(other: Any?): Boolean {
        return when {
            // Identity, null and exact runtime class are checked in that order. A subclass
            // instance never equals a ProfileRealmEntity, because its class differs.
            this === other -> true
            other == null -> false
            this::class != other::class -> false
            else -> {
                // Reached only after the class check, so the cast to jm0.a_2 applies to an object
                // of this same class. The result then depends on the vl0.a_2 and w1_2.c
                // comparisons.
                other as jm0.a_2
                vl0.a_2.a(other) && vl0.a_2.b(this) == vl0.a_2.b(other) &&
                    w1_2.c(this) == w1_2.c(other)
            }
        }
    }

    companion object {

        /**
         * Built once on first access. It pairs ProfileEntityMapper with ProfileDtoMapper in a
         * single EntityMapper.
         */
        val updateContext: EntityUpdates.EntityMapper<AccountSettings, ProfileRealmEntity> by lazy {
            EntityUpdates.EntityMapper(ProfileEntityMapper, ProfileDtoMapper)
        }
    }

    // Copies the account settings into this entity, replacing list contents in place
    object ProfileDtoMapper : RealmCallback<Any, RealmObject> {
        /**
         * Both parameters are cast without a check. A target that is not a ProfileRealmEntity, or
         * a source that is not AccountSettings, throws ClassCastException before any field is
         * written.
         */
        override fun update(source: Any, target: RealmObject) {

            // Inside with, the bare names below refer to this entity's properties, so every
            // assignment goes through its setter. On a managed target, that means the native write
            // paths.
            with(target as ProfileRealmEntity) {

                val accountSettings = source as AccountSettings

                storeUrl = accountSettings.storeUrl

                storeLogoUrl = accountSettings.storeLogoUrl

                raldaLix = accountSettings.raldaLix

                ecwidSubdomain = accountSettings.ecwidSubdomain

                generatedUrl = accountSettings.generatedUrl

                customDomain = accountSettings.customDomain

                accountName = accountSettings.accountName

                accountEmail = accountSettings.accountEmail

                trackStorefrontStats = accountSettings.trackStorefrontStats

                registrationDate = accountSettings.registrationDate?.toRealmInstant()

                // orEmpty turns a missing feature list into an empty one, so clear and addAll
                // leave no stale entries. Three incoming flags over five stored ones leave three.
                val features = accountSettings.featureFlags.orEmpty()
                availableFeatures.clear()
                availableFeatures.addAll(features)

                googlePlaySubscriptionsAvailable = accountSettings.googlePlaySubscriptionsAvailable

                internalBilling = accountSettings.internalBilling

                billingPageAvailable = accountSettings.billingPageAvailable

                instantSiteAvailable = accountSettings.instantSiteAvailable

                channelId = accountSettings.channelId

                pricingPlanId = accountSettings.pricingPlanId

                pricingPlanName = accountSettings.pricingPlanName

                // The period is stored as its realmName() string, the same form as the property's
                // default.
                pricingPlanPeriod = accountSettings.pricingPlanPeriod.realmName()

                // A missing charge date stays null through the safe call before toRealmInstant.
                nextRecurringChargeDate = accountSettings.nextRecurringChargeDate?.toRealmInstant()

                // This and the next two assignments use private setters, which are reachable here
                // because ProfileDtoMapper is nested in the class.
                nextRecurringChargeAmount = accountSettings.nextRecurringChargeAmount

                nextRecurringChargeCurrency = accountSettings.nextRecurringChargeCurrency

                nextRecurringChargeAmountFormatted = accountSettings.nextRecurringChargeAmountFormatted

                inGracePeriod = accountSettings.inGracePeriod

                willDowngradeAt = accountSettings.willDowngradeAt?.toRealmInstant()

                // mapNotNull drops every page whose toJsonName() is null. Three pages where one
                // has no JSON name store two strings.
                val pages = accountSettings.controlPanelPages

                    .mapNotNull { it.toJsonName() }

                controlPanelPages.clear()
                controlPanelPages.addAll(pages)

                // Plain let rather than a safe call, so the block always runs and only scopes the
                // name mailNotifications.
                accountSettings.mailNotifications.let { mailNotifications ->

                    val emails = mailNotifications.adminNotificationEmails.orEmpty()
                    adminNotificationEmails.clear()
                    adminNotificationEmails.addAll(emails)

                    customerNotificationFromEmail = mailNotifications.customerNotificationFromEmail

                    lowStockNotificationEmailsEnabled = mailNotifications.lowStockNotificationEmailsEnabled
                }

                // Same scoping let for settings. The assignments inside still target the entity
                // through the outer with.
                accountSettings.settings.let { settings ->

                    closed = settings.closed

                    storeName = settings.storeName

                    invoiceLogoUrl = settings.invoiceLogoUrl

                    emailLogoUrl = settings.emailLogoUrl

                    googleRemarketingEnabled = settings.googleRemarketingEnabled

                    googleAnalyticsId = settings.googleAnalyticsId

                    orderCommentsEnabled = settings.orderCommentsEnabled

                    orderCommentsCaption = settings.orderCommentsCaption

                    orderCommentsRequired = settings.orderCommentsRequired

                    hideOutOfStockProductsInStorefront = settings.hideOutOfStockProductsInStorefront

                    // A missing salePrice gives false rather than leaving the previous value.
                    displayLowestPrice = settings.salePrice?.displayLowestPrice ?: false

                    showCostPriceInControlPanel = settings.showCostPriceInControlPanel

                    linkUpEnabled = settings.linkUpEnabled

                    productReviewsFeatureEnabled = settings.productReviewsFeatureEnabled
                }

                accountSettings.languages.let { languages ->

                    val languageCodes = languages.enabledLanguages.orEmpty()
                    enabledLanguages.clear()
                    enabledLanguages.addAll(languageCodes)

                    facebookPreferredLocale = languages.facebookPreferredLocale

                    defaultLanguage = languages.defaultLanguage
                }

                accountSettings.taxSettings.let { taxSettings ->

                    automaticTaxEnabled = taxSettings.automaticTaxEnabled

                    pricesIncludeTax = taxSettings.pricesIncludeTax

                    // Each tax becomes a new unmanaged TaxesRealmEntity, and its rules list is
                    // filled before the entity is stored in taxes.
                    val taxEntities = taxSettings.taxes.map { tax ->

                        TaxesRealmEntity().apply {
                            id = tax.id
                            name = tax.name
                            enabled = tax.enabled
                            includeInPrice = tax.includeInPrice
                            useShippingAddress = tax.useShippingAddress
                            taxShipping = tax.taxShipping
                            appliedByDefault = tax.appliedByDefault
                            // defaultTax is split once by DecimalSplitter, and its scale and
                            // unscaled value are stored as two properties. Each rule's tax is
                            // handled the same way below.
                            val defaultTaxValue = DecimalSplitter.split(tax.defaultTax)
                            defaultTaxScale = defaultTaxValue.scale
                            defaultTaxUnscaled = defaultTaxValue.unscaledValue
                            rules.addAll(tax.rules.map {

                                TaxRuleRealmEntity().apply {
                                    zoneId = it.zoneId
                                    val taxValue = DecimalSplitter.split(it.tax)
                                    taxScale = taxValue.scale
                                    taxUnscaled = taxValue.unscaledValue
                                }
                            })
                        }
                    }
                    // Clearing first means the stored list holds exactly the mapped taxes, in the
                    // same order as taxSettings.taxes.
                    taxes.clear()
                    taxes.addAll(taxEntities)
                }

                // Zones are rebuilt with the ZoneRealmEntity constructor and replace the whole
                // list, so removed zones disappear from the profile.
                val zoneEntities = accountSettings.zones.map { ZoneRealmEntity(it) }
                zones.clear()
                zones.addAll(zoneEntities)

                val shippingOptionEntities = accountSettings.shippingOptions.map { option ->

                    ProfileShippingOptionRealmEntity().apply {

                        id = option.id
                        title = option.title
                        enabled = option.enabled
                        orderBy = option.orderBy
                        fulfilmentType = option.fulfilmentType
                        // A missing destination zone stays null, and a present one gets its own
                        // new ZoneRealmEntity.
                        destinationZone = option.destinationZone?.let { ZoneRealmEntity(it) }
                        deliveryTimeDays = option.deliveryTimeDays
                        carrier = option.carrier
                        // carrierMethodsEnabled is appended to the new option's own list, which
                        // starts from that entity's initializer.
                        carrierMethodsEnabled.addAll(option.carrierMethodsEnabled)
                        carrierSettings = option.carrierSettings?.let {

                            CarrierSettingsRealmEntity().apply {
                                defaultCarrierAccountEnabled = it.defaultCarrierAccountEnabled
                                defaultPostageLength = it.defaultPostageLength
                                defaultPostageWidth = it.defaultPostageWidth
                                defaultPostageHeight = it.defaultPostageHeight
                            }
                        }
                        ratesCalculationType = option.ratesCalculationType
                        shippingCostMarkup = option.shippingCostMarkup
                        flatRateType = option.flatRateType
                        flatRate = option.flatRate
                        tableRatesBasedOn = option.tableRatesBasedOn
                        // Conditions and details are each optional. A missing one leaves
                        // conditions or rate null on that table rate.
                        tableRates.addAll(option.tableRates.map {
                            TableRateRealmEntity().apply {
                                conditions = it.conditions?.let {
                                    TableRateConditionsRealmEntity().apply {
                                        weightFrom = it.weightFrom
                                        weightTo = it.weightTo
                                        subtotalFrom = it.subtotalFrom
                                        subtotalTo = it.subtotalTo
                                        discountedSubtotalFrom = it.discountedSubtotalFrom
                                        discountedSubtotalTo = it.discountedSubtotalTo
                                    }
                                }
                                rate = it.details?.let {
                                    TableRateDetailsRealmEntity().apply {
                                        perOrderAbs = it.perOrderAbs
                                        perOrderPercent = it.perOrderPercent
                                        perItem = it.perItem
                                        perWeightUnitRate = it.perWeightUnitRate
                                    }
                                }
                            }
                        })
                        appClientId = option.appClientId
                        pickupInstruction = option.pickupInstruction
                        scheduledPickup = option.scheduledPickup
                        pickupBusinessHours = option.pickupBusinessHours
                        fulfillmentTimeInMinutes = option.fulfillmentTimeInMinutes
                    }
                }
                // Same clear-then-add replacement as taxes and zones, using the shipping option
                // entities built above.
                shippingOptions.clear()
                shippingOptions.addAll(shippingOptionEntities)

                // Each payment option becomes a new ProfilePaymentOptionRealmEntity, with fields
                // copied one to one from the source option.
                val paymentOptionEntities = accountSettings.paymentOptions.map {

                    ProfilePaymentOptionRealmEntity().apply {
                        id = it.id
                        enabled = it.enabled
                        checkoutTitle = it.checkoutTitle
                        checkoutDescription = it.checkoutDescription
                        paymentProcessorId = it.paymentProcessorId
                        paymentProcessorTitle = it.paymentProcessorTitle
                        orderBy = it.orderBy
                        appClientId = it.appClientId
                        customerInstructionsTitle = it.customerInstructionsTitle
                        customerInstructions = it.customerInstructions
                    }
                }
                paymentOptions.clear()
                paymentOptions.addAll(paymentOptionEntities)

                // Inside this with, this is the businessRegistrationId, so this.name and
                // this.value read from it and not from the entity.
                with(accountSettings.businessRegistrationId) {

                    businessRegistrationIDName = this.name
                    businessRegistrationIDValue = this.value
                }

                paymentMethod = accountSettings.paymentMethod

                shippingOriginCountryCode = accountSettings.shippingOriginCountryCode

                shippingOriginStateOrProvinceCode = accountSettings.shippingOriginStateOrProvinceCode

                companyName = accountSettings.companyName

                email = accountSettings.email

                // Plain let on location, so all five address fields are overwritten, including
                // with nulls.
                accountSettings.location.let {
                    street = it.street
                    city = it.city
                    countryCode = it.countryCode
                    postalCode = it.postalCode
                    stateOrProvinceCode = it.regionCode
                }

                phone = accountSettings.phone

                accountSettings.handlingFee.let {

                    // The fee value is split once, so handlingFeeValueUnscaled and
                    // handlingFeeValueScale always come from the same split.
                    val value = DecimalSplitter.split(it.value)

                    handlingFeeName = it.name
                    handlingFeeDescription = it.description

                    handlingFeeValueUnscaled = value.unscaledValue
                    handlingFeeValueScale = value.scale
                }

                // resolveEntity receives the current child, a source and a mapper, and its result
                // is written back through the property setter. abandonedSales is resolved from the
                // whole AccountSettings rather than a nested part.
                abandonedSales = EntityUpdates.resolveEntity(
                    abandonedSales,
                    source = accountSettings,
                    mapper = AbandonedSalesSettingsRealmEntity.schemaLazy.value
                )
                // Source is settings.recurringSubscriptionsSettings. The result is assigned
                // through the default setter, since only the getter is custom.
                recurringSubscriptionsSettings = EntityUpdates.resolveEntity(
                    recurringSubscriptionsSettings,
                    source = accountSettings.settings.recurringSubscriptionsSettings,
                    mapper = RecurringSubscriptionsSettingsRealmEntity.entityMapper
                )
                // The Lightspeed details come from settings.integratedPayments, and the result is
                // assigned through the private setter.
                lightspeedPaymentsDetails = EntityUpdates.resolveEntity(
                    lightspeedPaymentsDetails,
                    source = accountSettings.settings.integratedPayments,
                    mapper = LightspeedPaymentsDetailsRealmEntity.mapper
                )
                formatsAndUnits = EntityUpdates.resolveEntity(
                    formatsAndUnits,
                    source = accountSettings.formatsAndUnits,
                    mapper = FormatsAndUnitsRealmEntity.updateContext
                )
                // as? turns a featureToggles value of any other type into null before
                // resolveEntity sees it.
                featureToggles = EntityUpdates.resolveEntity(
                    featureToggles,
                    source = accountSettings.featureToggles as? FeatureToggles,
                    mapper = FeatureTogglesRealmEntity.updateContext
                )
                fbMessengerSettings = EntityUpdates.resolveEntity(
                    fbMessengerSettings,
                    source = accountSettings.fbMessengerSettings,
                    mapper = FbMessengerSettingsRealmEntity.updateContext
                )
                registrationAnswers = EntityUpdates.resolveEntity(
                    registrationAnswers,
                    source = accountSettings.registrationAnswers,
                    mapper = RegistrationAnswersRealmEntity.updateContext
                )
                // The last linked child resolved. The order of these calls matches the order of
                // the properties, and none depends on another.
                taxInvoiceSettings = EntityUpdates.resolveEntity(
                    taxInvoiceSettings,
                    source = accountSettings.taxInvoiceSettings,
                    mapper = TaxInvoiceSettingsRealmEntity.updateContext
                )
            }
        }
    }
}

