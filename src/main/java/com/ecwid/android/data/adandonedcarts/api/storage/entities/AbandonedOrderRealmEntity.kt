/*
 * Stores an abandoned cart as a Realm object keyed by cartId. It holds money totals, customer and
 * tax data, links to person, shipping, fee and coupon objects, and lists of items, discounts and
 * surcharges. A few properties have hand-written accessors: they use the Kotlin backing field
 * while no object reference is attached, and otherwise go through realmcJNI to the native object.
 * AbandonedOrderImporter copies an AbandonedCart onto an entity and then derives the indexed
 * search keys from the stored text. The secondary constructor and the companion's mapper both
 * route through the importer. deleteCascadeFromRealm removes the owned children before the entity
 * itself.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import app.core2.KeyValueCodec.joinMap
import app.entity.RealmCallback
import app.prilera.AbandonedCart
import dates.currentDate
import dates.toRealmInstant
import io.realm.kotlin.types.annotations.Index
import search.SearchKeyBuilder
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import app.entity.EntityUpdates
import storage.RealmEntity
import io.realm.kotlin.MutableRealm
import realmcascade.RealmCascadeDelete
import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import io.realm.kotlin.internal.interop.e0_2
import io.realm.kotlin.internal.interop.ValueType as h0_2
import io.realm.kotlin.internal.interop.j_2
import io.realm.kotlin.internal.interop.k_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s_2
import io.realm.kotlin.types.ObjectId
import org.mongodb.kbson.BsonObjectId
import io.realm.kotlin.UpdatePolicy as h_2
import wl0.c1_2
import wl0.b
import wl0.d2_2
import io.realm.kotlin.internal.RealmObjectInternal as r1_2
import wl0.t_2
import wl0.u1_2
import wl0.u_2
import wl0.x0_2
import io.realm.kotlin.internal.interop.a
import io.realm.kotlin.internal.interop.b
import io.realm.kotlin.internal.interop.c
import io.realm.kotlin.internal.interop.d
import io.realm.kotlin.internal.interop.e
import io.realm.kotlin.internal.interop.f
import io.realm.kotlin.internal.interop.g
import io.realm.kotlin.internal.interop.G
import io.realm.kotlin.internal.interop.u
import wl0.`getPtr$cinterop_release`

/*
 * Realm-backed accessors and setters for the billing person, coupon, cart, customer and
 * create fields, which read from or write to the managed object when one is attached.
 */
open class AbandonedOrderRealmEntity() : io.realm.kotlin.types.RealmObject, storage.RealmEntity,
    io.realm.kotlin.internal.RealmObjectInternal {

    /**
     * Null while the instance is a plain Kotlin object. Every custom getter and setter below
     * branches on it: null means the backing field is used, non-null means the value travels
     * through realmcJNI.
     */
    override var io_realm_kotlin_objectReference: u1_2<out jm0.a_2>? = null

    @PrimaryKey
    var cartId: String = ""
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                // Setters do these steps in a fixed order: the call on the reference, then the
                // property key lookup by name, then the primary-key comparison. The value is
                // written only after all three.
                reference.b()
                val metadata = reference.g
                val propertyKey = metadata.b("cartId").e()
                val primaryKeyProperty = metadata.e()
                val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.e()) else null
                // The primary key of a managed object cannot change.
                if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                    val name = metadata.c(primaryKey.a).name
                    throw IllegalArgumentException("Cannot update primary key property '${reference.b}.$name'")
                }
                // Each write builds its own allocator, uses it for the transport value, and calls
                // allocator.g() after realm_set_value. The allocator never outlives the setter
                // call.
                val allocator = k_2()
                val transport = allocator.k(value)
                realmcJNI.realm_set_value(reference.f.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                allocator.g()
            }
        }

    var id: Long = 0

    var subtotal: Double = 0.0
    var usdTotal: Double = 0.0

    var total: Double = 0.0
    var totalWithoutTax: Double = 0.0

    var email: String? = null
    var paymentMethod: String? = null
    var paymentModule: String? = null

    var tax: Double = 0.0
    /**
     * Unattached reads return the field. Attached reads fetch the native value and test its type
     * against RLM_TYPE_NULL.
     */
    var customerTaxExempt: Boolean = false
        get() {
            val reference = io_realm_kotlin_objectReference
            val result: Boolean
            if (reference == null) {
                result = field
            } else {
                val propertyKey = reference.g.b("customerTaxExempt").e()
                val transport = realm_value_t()
                realmcJNI.realm_get_value(reference.f.`getPtr$cinterop_release`(), propertyKey, transport.a, transport)
                val isNull = realmcJNI.realm_value_t_type_get(transport.a, transport) == h0_2.RLM_TYPE_NULL.nativeValue
                val value: Boolean? = if (isNull) null else realmcJNI.realm_value_t__boolean_get(transport.a, transport)
                // The non-null assertion turns a stored null into a NullPointerException, so the
                // getter returns only true or false. For example, a stored true yields true.
                result = value!!
            }
            return result
        }
    /**
     * Unlike the Boolean and Long getters, a native null is returned as Kotlin null here instead
     * of being asserted away.
     */
    var customerTaxId: String? = null
        get() {
            val reference = io_realm_kotlin_objectReference
            val result: String?
            if (reference == null) {
                result = field
            } else {
                val propertyKey = reference.g.b("customerTaxId").e()
                val transport = realm_value_t()
                realmcJNI.realm_get_value(reference.f.`getPtr$cinterop_release`(), propertyKey, transport.a, transport)
                val isNull = realmcJNI.realm_value_t_type_get(transport.a, transport) == h0_2.RLM_TYPE_NULL.nativeValue
                // realm_value_t_string_get is called only after the null test. An empty native
                // string and a missing one therefore stay distinguishable.
                result = if (isNull) null else realmcJNI.realm_value_t_string_get(transport.a, transport)
            }
            return result
        }
    var customerTaxIdValid: Boolean = false
    var reversedTaxApplied: Boolean = false

    var ipAddress: String? = null
    var refererUrl: String? = null
    var globalReferer: String? = null

    /**
     * Shares the attached-write pattern of the cartId setter. The value is boxed to Any first so
     * the when below can branch on its runtime type.
     */
    var couponDiscount: Double = 0.0
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                val boxed: Any = value
                reference.b()
                val metadata = reference.g
                val propertyKey = metadata.b("couponDiscount").e()
                val primaryKeyProperty = metadata.e()
                val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.e()) else null
                // The primary key of a managed object cannot change.
                if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                    val name = metadata.c(primaryKey.a).name
                    throw IllegalArgumentException("Cannot update primary key property '${reference.b}.$name'")
                }
                val allocator = k_2()
                val objectPointer = reference.f
                // The runtime type of the boxed value picks which allocator conversion builds the
                // transport. Every branch ends in the same realm_set_value call on this object's
                // pointer.
                when (boxed) {
                    is ByteArray -> {
                        val transport = allocator.c(boxed)
                        realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                    }
                    is e0_2 -> {
                        val transport = allocator.l(boxed)
                        realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                    }
                    else -> {
                        val transport = allocator.e(value)
                        realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                    }
                }
                allocator.g()
            }
        }
    var volumeDiscount: Double = 0.0
    var discount: Double = 0.0
    var membershipBasedDiscount: Double = 0.0
    var totalAndMembershipBasedDiscount: Double = 0.0

    /**
     * Follows the customerTaxExempt pattern with realm_value_t_integer_get. A stored null makes
     * the !! assertion throw, so callers see only a Long.
     */
    var customerId: Long = 0
        get() {
            val reference = io_realm_kotlin_objectReference
            val result: Long
            if (reference == null) {
                result = field
            } else {
                val propertyKey = reference.g.b("customerId").e()
                val transport = realm_value_t()
                realmcJNI.realm_get_value(reference.f.`getPtr$cinterop_release`(), propertyKey, transport.a, transport)
                val isNull = realmcJNI.realm_value_t_type_get(transport.a, transport) == h0_2.RLM_TYPE_NULL.nativeValue
                val value: Long? = if (isNull) null else realmcJNI.realm_value_t_integer_get(transport.a, transport)
                result = value!!
            }
            return result
        }
    /**
     * A nullable Long: a native null comes back as null, and any other value is read as an
     * integer.
     */
    var customerGroupId: Long? = null
        get() {
            val reference = io_realm_kotlin_objectReference
            val result: Long?
            if (reference == null) {
                result = field
            } else {
                val propertyKey = reference.g.b("customerGroupId").e()
                val transport = realm_value_t()
                realmcJNI.realm_get_value(reference.f.`getPtr$cinterop_release`(), propertyKey, transport.a, transport)
                val isNull = realmcJNI.realm_value_t_type_get(transport.a, transport) == h0_2.RLM_TYPE_NULL.nativeValue
                result = if (isNull) null else realmcJNI.realm_value_t_integer_get(transport.a, transport)
            }
            return result
        }
    /**
     * Same nullable-string read as customerTaxId, keyed by the property name "customerGroup".
     */
    var customerGroup: String? = null
        get() {
            val reference = io_realm_kotlin_objectReference
            val result: String?
            if (reference == null) {
                result = field
            } else {
                val propertyKey = reference.g.b("customerGroup").e()
                val transport = realm_value_t()
                realmcJNI.realm_get_value(reference.f.`getPtr$cinterop_release`(), propertyKey, transport.a, transport)
                val isNull = realmcJNI.realm_value_t_type_get(transport.a, transport) == h0_2.RLM_TYPE_NULL.nativeValue
                result = if (isNull) null else realmcJNI.realm_value_t_string_get(transport.a, transport)
            }
            return result
        }

    /**
     * Defaults to RealmInstant.currentDate() when the object is constructed. The importer then
     * overwrites it from the cart's date.
     */
    var createDate: RealmInstant = RealmInstant.currentDate()
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                reference.b()
                val metadata = reference.g
                val propertyKey = metadata.b("createDate").e()
                val primaryKeyProperty = metadata.e()
                val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.e()) else null
                // The primary key of a managed object cannot change.
                if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                    val name = metadata.c(primaryKey.a).name
                    throw IllegalArgumentException("Cannot update primary key property '${reference.b}.$name'")
                }
                val allocator = k_2()
                val boxed: Any? = value
                val objectPointer = reference.f
                // The type tests run in order and the first match wins. String, ByteArray, Long,
                // Boolean, e0_2, Float, Double and the kbson f_2 type each get their own allocator
                // conversion before the nested fallback.
                when (boxed) {
                    is String -> {
                        val transport = allocator.k(boxed)
                        realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                    }
                    is ByteArray -> {
                        val transport = allocator.c(boxed)
                        realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                    }
                    is Long -> {
                        val transport = allocator.h(boxed)
                        realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                    }
                    is Boolean -> {
                        val transport = allocator.b(boxed)
                        realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                    }
                    is e0_2 -> {
                        val transport = allocator.l(boxed)
                        realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                    }
                    is Float -> {
                        val transport = allocator.f(boxed)
                        realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                    }
                    is Double -> {
                        val transport = allocator.e(boxed)
                        realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                    }
                    is org.mongodb.kbson.f_2 -> {
                        val transport = allocator.d(boxed)
                        realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                    }
                    else -> {
                        // Object-id types are converted through j_2.a. The s_2 and jm0 types have
                        // their own conversions. Anything left that is not jm0.d_2 raises
                        // IllegalArgumentException with the value in the message.
                        val converter = j_2.a
                        when (boxed) {
                            is BsonObjectId -> {
                                val transport = converter.a(boxed.u())
                                realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                            }
                            is ObjectId -> {
                                val transport = converter.a((boxed as x0_2).b.u())
                                realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                            }
                            is jm0.i_2 -> {
                                val transport = converter.b(boxed.a())
                                realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                            }
                            is s_2 -> {
                                val transport = allocator.j(boxed)
                                realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                            }
                            is jm0.c_2 -> {
                                val transport = be.c_2.a(boxed, allocator)
                                realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                            }
                            else -> {
                                if (boxed !is jm0.d_2) {
                                    throw IllegalArgumentException("Unsupported value for transport: $boxed")
                                }
                                // For jm0.d_2 values, both the owner and the mediator from the
                                // reference are passed into the converter chosen below.
                                val type = boxed.type
                                val owner = reference.d
                                val mediator = reference.e
                                // Object values need a converter matching the kind of realm object held.
                                val valueConverter = if (type == io.realm.kotlin.types.RealmAny.Type.OBJECT) {
                                    val objectClass = boxed.b
                                    if (objectClass == ul0.a_2::class) {
                                        t_2.b(mediator, owner, true, 8)
                                    } else if (objectClass == DynamicMutableRealmObject::class) {
                                        u_2(true, true, owner, mediator)
                                    } else {
                                        t_2.b(mediator, owner, false, 12)
                                    }
                                } else {
                                    t_2.b(mediator, owner, false, 12)
                                }
                                val transport = valueConverter.a(allocator, boxed)
                                realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                            }
                        }
                    }
                }
                allocator.g()
            }
        }
    var updateDate: RealmInstant? = null
    /**
     * An attached write converts the Long through the allocator and stores it with
     * realm_set_value, after the same primary-key check as the other setters.
     */
    var createTimestamp: Long = 0
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                val boxed: Any = value
                reference.b()
                val metadata = reference.g
                val propertyKey = metadata.b("createTimestamp").e()
                val primaryKeyProperty = metadata.e()
                val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.e()) else null
                // The primary key of a managed object cannot change.
                if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                    val name = metadata.c(primaryKey.a).name
                    throw IllegalArgumentException("Cannot update primary key property '${reference.b}.$name'")
                }
                val allocator = k_2()
                val objectPointer = reference.f
                if (boxed is ByteArray) {
                    val transport = allocator.c(boxed)
                    realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                } else {
                    val transport = allocator.h(value)
                    realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                }
                allocator.g()
            }
        }
    var updateTimestamp: Long = 0
    var additionalInfo: String? = null
    var paymentMessage: String? = null
    var paymentParams: String? = null

    var orderComments: String? = null

    /**
     * Starts at 0, not null. The importer replaces it with the cart's value, which may be null.
     */
    var recoveredOrderId: Long? = 0
    var recoveredPublicUid: String? = null
    var recoveryEmailSentTimestamp: String? = null

    var trackingNumber: String? = null
    var externalTransactionId: String? = null
    var affiliateId: String? = null

    var hidden: Boolean = false
    /**
     * Like the other child objects, this one is deleted along with the cart in
     * deleteCascadeFromRealm.
     */
    var creditCardStatus: CreditCardStatusRealmEntity? = null

    /**
     * Sets a link to another Realm object. The owner comparison, the copy and the null path below
     * decide what reference gets written.
     */
    var billingPerson: PersonInfoRealmEntity? = null
        set(value) {
            var managed: jm0.a_2? = value
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                // UpdatePolicy.ALL is used for the copy. An existing object with the same primary
                // key is overwritten instead of causing a conflict.
                val updatePolicy = h_2.ALL
                val cache = be.b_2.a(reference)
                val propertyKey = be.a_2.a(reference.g, "billingPerson", reference)
                if (value != null) {
                    val valueReference = value.io_realm_kotlin_objectReference
                    val owner = reference.d
                    if (valueReference != null) {
                        // A managed value is linked as-is only when its owner equals this object's
                        // owner. Any other owner throws the outdated-object error, which points to
                        // findLatest.
                        if (valueReference.d != owner) {
                            throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                        }
                    } else {
                        // Unmanaged objects are copied into the realm before being linked.
                        val realm = owner.G()
                        managed = d2_2.a(reference.e, realm, value, updatePolicy, cache)
                    }
                } else {
                    // Assigning null leaves managed null, so a null object reference goes into the
                    // transport and the link is written as empty.
                    managed = null
                }
                // Whichever branch ran, the written value is the object reference of managed,
                // never the raw value passed in.
                val objectReference = (managed as r1_2?)?.io_realm_kotlin_objectReference
                val allocator = k_2()
                val transport = allocator.j(objectReference)
                realmcJNI.realm_set_value(reference.f.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                allocator.g()
            }
        }
    var shippingPerson: PersonInfoRealmEntity? = null
    var shippingOption: ShippingOptionRealmEntity? = null
    var handlingFeeInfo: HandlingFeeRealmEntity? = null

    var privateAdminNotes: String? = null

    var items: RealmList<OrderItemRealmEntity> = realmListOf()

    var discountInfo: RealmList<OrderDiscountInfoRealmEntity> = realmListOf()

    /**
     * Same link-setting logic as billingPerson. When the importer assigns a newly created coupon
     * description to an attached cart, this is the setter that brings it into the realm.
     */
    var couponDescription: OrderCouponDescriptionRealmEntity? = null
        set(value) {
            var managed: jm0.a_2? = value
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                val updatePolicy = h_2.ALL
                val cache = be.b_2.a(reference)
                val propertyKey = be.a_2.a(reference.g, "couponDescription", reference)
                if (value != null) {
                    val valueReference = value.io_realm_kotlin_objectReference
                    val owner = reference.d
                    if (valueReference != null) {
                        if (valueReference.d != owner) {
                            throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                        }
                    } else {
                        // Unmanaged objects are copied into the realm before being linked.
                        val realm = owner.G()
                        managed = d2_2.a(reference.e, realm, value, updatePolicy, cache)
                    }
                } else {
                    managed = null
                }
                val objectReference = (managed as r1_2?)?.io_realm_kotlin_objectReference
                val allocator = k_2()
                val transport = allocator.j(objectReference)
                realmcJNI.realm_set_value(reference.f.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                allocator.g()
            }
        }
    /**
     * Rebuilt on every import. A cart without surcharges leaves this list empty.
     */
    var customSurcharges: RealmList<CustomSurchargeRealmEntity> = realmListOf()
    var acceptMarketing: Boolean = false

    // Indexed search keys, filled by the importer from the matching fields
    @Index
    var emailInsensitive: String? = null
        private set

    @Index
    var trackingNumberInsensitive: String? = null
        private set

    @Index
    var additionalInfoInsensitive: String? = null
        private set

    @Index
    var paymentMessageInsensitive: String? = null
        private set

    @Index
    var orderCommentsInsensitive: String? = null
        private set

    constructor(abandonedCart: AbandonedCart) : this() {
        // The primary key is taken from the cart before AbandonedOrderImporter.update runs on
        // this instance.
        cartId = abandonedCart.cartId.orEmpty()
        AbandonedOrderImporter.update(abandonedCart, this)
    }

    // Deletes the owned objects and lists before the cart itself, while its fields can still be read.
    override fun deleteCascadeFromRealm(realm: MutableRealm) {
        RealmCascadeDelete.deleteObjects(
            realm, creditCardStatus, billingPerson, shippingPerson, shippingOption, handlingFeeInfo, couponDescription
        )
        RealmCascadeDelete.deleteLists(realm, items, discountInfo, customSurcharges)
        realm.delete(this)
    }

    /**
     * Only cartId is shown.
     */
    final override fun toString(): String {
        // Includes only cartId. The money, customer and address fields stay out of logs and debug
        // output.
        return "RalreLioRealmEntity(cartId='$cartId')"
    }

    /**
     * Stateless singleton that serves as the update half of the companion's mapper. It also runs
     * once from the secondary constructor.
     */
    object AbandonedOrderImporter : RealmCallback<AbandonedCart, AbandonedOrderRealmEntity> {
        /**
         * Every indexed search key is produced by this one call to SearchKeyBuilder.build, so all
         * five keys share a single normalisation.
         */
        private fun String.toSearchKey(): String = SearchKeyBuilder.build(this)

        /**
         * Overwrites every mapped field from the cart. Missing numbers and flags become zero or
         * false rather than keeping the stored value; for example, a null tax stores 0.0. Nullable
         * text and ids are copied as they are, so null clears them.
         */
        override fun update(result: AbandonedCart, entity: AbandonedOrderRealmEntity) {
            entity.subtotal = result.subtotal ?: 0.0
            entity.usdTotal = result.usdTotal ?: 0.0
            entity.total = result.total ?: 0.0
            entity.totalWithoutTax = result.totalWithoutTax ?: 0.0
            entity.email = result.email
            entity.paymentMethod = result.paymentMethod
            entity.paymentModule = result.paymentModule
            entity.tax = result.tax ?: 0.0
            entity.customerTaxExempt = result.customerTaxExempt ?: false
            entity.customerTaxId = result.customerTaxId
            entity.customerTaxIdValid = result.customerTaxIdValid ?: false
            entity.reversedTaxApplied = result.reversedTaxApplied ?: false
            entity.ipAddress = result.ipAddress
            entity.refererUrl = result.refererUrl
            entity.globalReferer = result.globalReferer
            entity.couponDiscount = result.couponDiscount ?: 0.0
            entity.volumeDiscount = result.volumeDiscount ?: 0.0
            entity.discount = result.discount ?: 0.0
            entity.membershipBasedDiscount = result.membershipBasedDiscount ?: 0.0
            entity.totalAndMembershipBasedDiscount = result.totalAndMembershipBasedDiscount ?: 0.0
            // customerId falls back to 0L, while customerGroupId and customerGroup below keep
            // null. The customerId getter's assertion therefore never meets a null written by this
            // importer.
            entity.customerId = result.customerId ?: 0L
            entity.customerGroupId = result.customerGroupId
            entity.customerGroup = result.customerGroup
            // createDate is always rebuilt from the cart's date. updateDate stays null when the
            // cart has none.
            entity.createDate = result.date.toRealmInstant()
            entity.updateDate = result.updateDate?.toRealmInstant()
            entity.createTimestamp = result.createTimestamp ?: 0L
            entity.updateTimestamp = result.updateTimestamp ?: 0L
            // joinMap flattens a map into one String, and a null map stays null.
            // additionalInfoInsensitive is later derived from this joined text, not from the
            // original map.
            entity.additionalInfo = result.additionalInfo?.let { joinMap(it) }
            entity.paymentParams = result.paymentParams?.let { joinMap(it) }
            entity.paymentMessage = result.paymentMessage
            entity.orderComments = result.orderComments
            entity.recoveredOrderId = result.recoveredOrderId
            entity.recoveredPublicUid = result.recoveredPublicUid
            entity.recoveryEmailSentTimestamp = result.recoveryEmailSentTimestamp
            entity.trackingNumber = result.trackingNumber
            entity.externalTransactionId = result.externalTransactionId
            entity.affiliateId = result.affiliateId
            entity.hidden = result.hidden ?: false

            // Each single child goes to EntityUpdates.resolveEntity together with the stored child
            // and its mapper, and the result replaces the link. For billingPerson on an attached
            // cart, the link setter then copies an unmanaged result into the realm.
            entity.creditCardStatus =
                EntityUpdates.resolveEntity(entity.creditCardStatus, result.creditCardStatus, CreditCardStatusRealmEntity.mapper)

            entity.billingPerson =
                EntityUpdates.resolveEntity(entity.billingPerson, result.billingPerson, PersonInfoRealmEntity.mapper)

            entity.shippingPerson =
                EntityUpdates.resolveEntity(entity.shippingPerson, result.shippingPerson, PersonInfoRealmEntity.mapper)

            // shippingOption takes its mapper from lazyMapper.value, while the other children use
            // a mapper property.
            entity.shippingOption =
                EntityUpdates.resolveEntity(entity.shippingOption, result.shippingOption, ShippingOptionRealmEntity.lazyMapper.value)

            entity.handlingFeeInfo =
                EntityUpdates.resolveEntity(entity.handlingFeeInfo, result.handlingFee, HandlingFeeRealmEntity.mapper)

            entity.privateAdminNotes = result.privateAdminNotes

            // Items are rebuilt from the cart every time as new OrderItemRealmEntity objects. What
            // happens to the stored entries is left to EntityUpdates.replaceCollectionContents.
            EntityUpdates.replaceCollectionContents(entity.items, result.items.value.map { OrderItemRealmEntity(it) })

            // All mapping happens before clear(). A failure while building the new entries
            // therefore leaves the stored discountInfo list untouched.
            val discountInfos = result.discountInfo.value.map { OrderDiscountInfoRealmEntity(it) }
            entity.discountInfo.clear()
            entity.discountInfo.addAll(discountInfos)

            // Reuse the stored coupon description when there is one, otherwise create it
            var couponDescription = entity.couponDescription
            val couponMapper = OrderCouponDescriptionRealmEntity.mapperLazy.value
            val coupon = result.coupon
            // The three cases: no coupon in the cart clears the link, a coupon with no stored
            // description creates one, and otherwise the stored description is updated in place
            // through the mapper's binding.
            if (coupon == null) {
                couponDescription = null
            } else if (couponDescription == null) {
                couponDescription = couponMapper.creator(coupon)
            } else {
                couponMapper.binding.update(coupon, couponDescription)
            }
            // The assignment always goes through the setter, even when the same stored object was
            // updated in place.
            entity.couponDescription = couponDescription

            // These run after all text fields are assigned, so each key comes from the freshly
            // imported value. A null source field gives a null key; for example, a missing email
            // clears emailInsensitive.
            entity.emailInsensitive = entity.email?.toSearchKey()
            entity.trackingNumberInsensitive = entity.trackingNumber?.toSearchKey()
            entity.additionalInfoInsensitive = entity.additionalInfo?.toSearchKey()
            entity.paymentMessageInsensitive = entity.paymentMessage?.toSearchKey()
            entity.orderCommentsInsensitive = entity.orderComments?.toSearchKey()

            // A null surcharge list becomes empty through orEmpty(). The stored list is then
            // cleared, so no old surcharges remain.
            val customSurcharges = result.customSurcharges?.map { CustomSurchargeRealmEntity(it) }.orEmpty()
            entity.customSurcharges.clear()
            entity.customSurcharges.addAll(customSurcharges)

            // Copied without a fallback, unlike the other flags above.
            entity.acceptMarketing = result.acceptMarketing
        }
    }

    companion object {
        /**
         * Built on first access: a new entity is filled from the cart, a stored one is updated
         * in place.
         */
        val mapper: EntityUpdates.EntityMapper<AbandonedCart, AbandonedOrderRealmEntity> by lazy {
            // New carts go through the secondary constructor, which sets cartId and then runs the
            // importer. Stored carts are updated by AbandonedOrderImporter alone.
            EntityUpdates.EntityMapper({ abandonedCart: AbandonedCart -> AbandonedOrderRealmEntity(abandonedCart) }, AbandonedOrderImporter)
        }
    }
}
