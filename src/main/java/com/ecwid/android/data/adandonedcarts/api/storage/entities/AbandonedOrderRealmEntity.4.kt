package com.ecwid.android.data.adandonedcarts.api.storage.entities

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
import io.realm.kotlin.types.RealmInstant
import jm0.g_2
import model.RealmEntity
import org.mongodb.kbson.BsonObjectId
import io.realm.kotlin.UpdatePolicy as h_2
import wl0.c1_2
import wl0.d2_2
import io.realm.kotlin.internal.RealmObjectInternal as r1_2
import wl0.t_2
import wl0.u1_2
import wl0.u_2
import wl0.x0_2

/*
 * Realm-backed accessors and setters for the billing person, coupon, cart, customer and
 * create fields, which read from or write to the managed object when one is attached.
 */
open class AbandonedOrderRealmEntity : g_2, RealmEntity, r1_2 {

    @JvmField
    var customerId: Long = 0

    @JvmField
    var customerGroupId: Long? = null

    @JvmField
    var createTimestamp: Long = 0

    @JvmField
    var billingPerson: PersonInfoRealmEntity? = null

    @JvmField
    var customerTaxExempt: Boolean = false

    @JvmField
    var couponDescription: OrderCouponDescriptionRealmEntity? = null

    /**
     * While this is null the object is unmanaged, and every getter and setter below uses the plain
     * backing fields. Once it is set, reads and writes go to the realm object, and the backing
     * fields are no longer updated by the setters.
     */
    @JvmField
    var io_realm_kotlin_objectReference: u1_2<AbandonedOrderRealmEntity>? = null

    @JvmField
    var couponDiscount: Double = 0.0

    @JvmField
    var cartId: String = ""

    @JvmField
    var customerTaxId: String? = null

    @JvmField
    var customerGroup: String? = null

    @JvmField
    var createDate: RealmInstant? = null

    /**
     * Links the billing person on a managed object. A value that is already managed must have the
     * same owner (reference.d) as this object, or IllegalArgumentException is thrown. An unmanaged
     * value is copied first, and null clears the link.
     */
    fun setBillingPerson(value: PersonInfoRealmEntity?) {
        var managed: jm0.a_2? = value
        val reference = io_realm_kotlin_objectReference
        if (reference == null) {
            billingPerson = value
        } else {
            val updatePolicy = h_2.ALL
            val cache = be.b_2.a(reference)
            val propertyKey = be.a_2.a(reference.g, "billingPerson", reference)
            if (value != null) {
                val valueReference = value.io_realm_kotlin_objectReference
                val owner = reference.d
                if (valueReference != null) {
                    // Owners are compared directly, so an object held by a different owner is
                    // rejected as outdated rather than linked.
                    if (valueReference.d != owner) {
                        throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                    }
                } else {
                    // Unmanaged objects are copied into the realm before being linked.
                    val realm = owner.G()
                    // The copy uses update policy ALL and the cache taken from this reference. The
                    // link is made to the returned object, not to value itself.
                    managed = d2_2.a(reference.e, realm, value, updatePolicy, cache)
                }
            } else {
                managed = null
            }
            // Both an already managed value and the returned copy must implement r1_2. A null
            // value gives a null reference here, which clears the link.
            val objectReference = (managed as r1_2?)?.getIo_realm_kotlin_objectReference()
            val allocator = k_2()
            val transport = allocator.j(objectReference)
            realmcJNI.realm_set_value(reference.f.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
            allocator.g()
        }
    }

    /**
     * Attaching a reference switches all accessors from the backing fields to the realm object.
     * Passing null switches them back to the fields.
     */
    final override fun setIo_realm_kotlin_objectReference(objectReference: u1_2<AbandonedOrderRealmEntity>?) {
        this.io_realm_kotlin_objectReference = objectReference
    }

    /**
     * Unmanaged, this returns the field. Managed, a stored null comes back as null and any other
     * value is read as a string.
     */
    fun getCustomerGroup(): String? {
        val reference = io_realm_kotlin_objectReference
        val result: String?
        if (reference == null) {
            result = customerGroup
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
     * On a managed object this throws IllegalArgumentException when cartId is the schema's primary
     * key. The check runs before anything is written, so a rejected call changes nothing.
     */
    fun setCartId(value: String) {
        val reference = io_realm_kotlin_objectReference
        if (reference == null) {
            cartId = value
        } else {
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
            val allocator = k_2()
            val transport = allocator.k(value)
            realmcJNI.realm_set_value(reference.f.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
            allocator.g()
        }
    }

    /**
     * Only cartId is shown. It is read through getCartId() rather than the field, because
     * setCartId leaves the field untouched while the object is managed.
     */
    final override fun toString(): String {
        return "RalreLioRealmEntity(cartId='${getCartId()}')"
    }

    /**
     * Same rules as setBillingPerson: an object with a different owner throws, an unmanaged one is
     * copied with policy ALL, and null clears the link.
     */
    fun setCouponDescription(value: OrderCouponDescriptionRealmEntity?) {
        var managed: jm0.a_2? = value
        val reference = io_realm_kotlin_objectReference
        if (reference == null) {
            couponDescription = value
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
            val objectReference = (managed as r1_2?)?.getIo_realm_kotlin_objectReference()
            val allocator = k_2()
            val transport = allocator.j(objectReference)
            realmcJNI.realm_set_value(reference.f.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
            allocator.g()
        }
    }

    /**
     * A stored null maps to null, and any other value is returned as the stored integer.
     */
    fun getCustomerGroupId(): Long? {
        val reference = io_realm_kotlin_objectReference
        val result: Long?
        if (reference == null) {
            result = customerGroupId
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
     * Managed writes pass the same primary-key guard as setCartId before the value is stored.
     */
    fun setCouponDiscount(value: Double) {
        val reference = io_realm_kotlin_objectReference
        if (reference == null) {
            couponDiscount = value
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

    /**
     * customerId is non-null. If the managed object holds null, value!! throws
     * NullPointerException instead of returning the field default 0.
     */
    fun getCustomerId(): Long {
        val reference = io_realm_kotlin_objectReference
        val result: Long
        if (reference == null) {
            result = customerId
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
     * The transport is chosen from the runtime type of value. A value that matches none of the
     * listed types and is not a jm0.d_2 throws IllegalArgumentException.
     */
    fun setCreateDate(value: RealmInstant?) {
        val reference = io_realm_kotlin_objectReference
        if (reference == null) {
            createDate = value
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
                            val type = boxed.type
                            val owner = reference.d
                            val mediator = reference.e
                            // Object values need a converter matching the kind of realm object held.
                            val valueConverter = if (type == jm0.d_2.a_2.OBJECT) {
                                // Only OBJECT values branch on their class. ul0.a_2 and
                                // DynamicMutableRealmObject each get their own converter, and
                                // every other case, including non-object types, shares the last
                                // one.
                                val objectClass = (boxed as c1_2).b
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
                            realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, realm_value_t.b(transport), transport, false)
                        }
                    }
                }
            }
            allocator.g()
        }
    }

    /**
     * customerTaxExempt is non-null. A stored null makes value!! throw NullPointerException rather
     * than return false.
     */
    fun getCustomerTaxExempt(): Boolean {
        val reference = io_realm_kotlin_objectReference
        val result: Boolean
        if (reference == null) {
            result = customerTaxExempt
        } else {
            val propertyKey = reference.g.b("customerTaxExempt").e()
            val transport = realm_value_t()
            realmcJNI.realm_get_value(reference.f.`getPtr$cinterop_release`(), propertyKey, transport.a, transport)
            val isNull = realmcJNI.realm_value_t_type_get(transport.a, transport) == h0_2.RLM_TYPE_NULL.nativeValue
            val value: Boolean? = if (isNull) null else realmcJNI.realm_value_t__boolean_get(transport.a, transport)
            result = value!!
        }
        return result
    }

    /**
     * Same primary-key guard as the other scalar setters, and it runs before the long is written.
     */
    fun setCreateTimestamp(value: Long) {
        val reference = io_realm_kotlin_objectReference
        if (reference == null) {
            createTimestamp = value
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

    /**
     * Like getCustomerGroup, a stored null is returned as null rather than as a string.
     */
    fun getCustomerTaxId(): String? {
        val reference = io_realm_kotlin_objectReference
        val result: String?
        if (reference == null) {
            result = customerTaxId
        } else {
            val propertyKey = reference.g.b("customerTaxId").e()
            val transport = realm_value_t()
            realmcJNI.realm_get_value(reference.f.`getPtr$cinterop_release`(), propertyKey, transport.a, transport)
            val isNull = realmcJNI.realm_value_t_type_get(transport.a, transport) == h0_2.RLM_TYPE_NULL.nativeValue
            result = if (isNull) null else realmcJNI.realm_value_t_string_get(transport.a, transport)
        }
        return result
    }
}
