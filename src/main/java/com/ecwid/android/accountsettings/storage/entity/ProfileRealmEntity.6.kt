package com.ecwid.android.accountsettings.storage.entity

import androidx.annotation.Keep
import entitymodel.RealmEntity
import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.e0_2
import io.realm.kotlin.internal.interop.j_2
import io.realm.kotlin.internal.interop.k_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s_2
import io.realm.kotlin.types.ObjectId
import io.realm.kotlin.types.RealmInstant
import org.mongodb.kbson.BsonDecimal128
import org.mongodb.kbson.BsonObjectId
import realmcore.AnyConverter
import realmcore.DynamicMutableConverter
import realmcore.ObjectAnyValue
import realmcore.ObjectIdImpl
import realmcore.RealmAnyConverters
import io.realm.kotlin.internal.RealmObjectInternal as RealmObjectProxy
import realmdynamic.DynamicObject
import realmtypes.AnyValue
import realmtypes.ConvertibleValue
import realmtypes.RealmModel
import realmtypes.UuidValue
import textutil.TextJoin
import unnamed.MessageBuilder
import valuetransport.ValueTransports
import io.realm.kotlin.internal.interop.a
import io.realm.kotlin.internal.interop.b
import io.realm.kotlin.internal.interop.c
import io.realm.kotlin.internal.interop.d
import io.realm.kotlin.internal.interop.e
import io.realm.kotlin.internal.interop.f
import io.realm.kotlin.internal.interop.g
import wl0.`getPtr$cinterop_release`

/**
 * Each setter has two modes. While io_realm_kotlin_objectReference is null the value goes only
 * into the private field. Once it is set, the value is written through realmcJNI and the private
 * field is left untouched, so the field holds only what was set before the object became managed.
 */
@Keep
open class ProfileRealmEntity : RealmModel, RealmEntity, RealmObjectProxy {

    private var nextRecurringChargeAmount: Double = 0.0
    private var nextRecurringChargeDate: RealmInstant? = null
    private var orderCommentsEnabled: Boolean = false
    private var orderCommentsRequired: Boolean = false
    private var nextRecurringChargeCurrency: String? = null
    private var nextRecurringChargeAmountFormatted: String? = null
    private var orderCommentsCaption: String? = null

    /**
     * Unmanaged objects take the value with no validity or primary key check. Managed objects get
     * both checks before any native write.
     */
    fun setNextRecurringChargeAmount(nextRecurringChargeAmount: Double) {
        val objRef = io_realm_kotlin_objectReference
        if (objRef == null) {
            this.nextRecurringChargeAmount = nextRecurringChargeAmount
        } else {
            val value: Any = nextRecurringChargeAmount
            // The validity check comes first, so metadata and the object pointer are only read
            // from a valid reference.
            objRef.checkValid()
            val metadata = objRef.metadata
            // This string must match the schema property name. Renaming the field without updating
            // the string breaks the lookup.
            val propertyKey = metadata.propertyByName("nextRecurringChargeAmount").key()
            val primaryKeyProperty = metadata.primaryKeyProperty()
            // primaryKey stays null when the class has no primary key property, and then the guard
            // below never fires.
            val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.key()) else null
            // Primary key properties cannot be changed on a managed object
            if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                // The message uses the schema name of the key property, producing text such as
                // "Cannot update primary key property '<class>.<property>'".
                val name = metadata.propertyByKey(primaryKey.a).getName()
                throw IllegalArgumentException(
                    MessageBuilder.build(
                        StringBuilder("Cannot update primary key property '"),
                        objRef.className, '.', name, '\''
                    )
                )
            }
            // A new allocator is made on each call, and only after the primary key guard, so a
            // rejected update allocates nothing.
            val allocator = k_2()
            val objectPointer: LongPointerWrapper = objRef.objectPointer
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
            // This runs once, after whichever branch wrote the value.
            allocator.g()
        }
    }

    /**
     * The parameter is a non-null String, so unlike the caption setter there is no null branch.
     * The value always goes through allocator.k.
     */
    fun setNextRecurringChargeAmountFormatted(nextRecurringChargeAmountFormatted: String) {
        val objRef = io_realm_kotlin_objectReference
        if (objRef == null) {
            this.nextRecurringChargeAmountFormatted = nextRecurringChargeAmountFormatted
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
            // A failing primary key check throws before this point, so a rejected update writes
            // nothing.
            val allocator = k_2()
            val transport = allocator.k(nextRecurringChargeAmountFormatted)
            realmcJNI.realm_set_value(objRef.objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
            allocator.g()
        }
    }

    fun setNextRecurringChargeCurrency(nextRecurringChargeCurrency: String) {
        val objRef = io_realm_kotlin_objectReference
        if (objRef == null) {
            this.nextRecurringChargeCurrency = nextRecurringChargeCurrency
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

    /**
     * This is the only nullable non-String setter. A null date is written through allocator.i()
     * rather than being rejected.
     */
    fun setNextRecurringChargeDate(nextRecurringChargeDate: RealmInstant?) {
        val objRef = io_realm_kotlin_objectReference
        if (objRef == null) {
            this.nextRecurringChargeDate = nextRecurringChargeDate
        } else {
            val value: Any? = nextRecurringChargeDate
            objRef.checkValid()
            val metadata = objRef.metadata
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
            val objectPointer: LongPointerWrapper = objRef.objectPointer
            // Pick the native transport matching the runtime type of the value
            if (value == null) {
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
                // BsonObjectId and ObjectId values are both written as their raw bytes through
                // memAllocator rather than through allocator.
                val isBsonObjectId = value is BsonObjectId
                val memAllocator = j_2.a
                if (isBsonObjectId) {
                    val transport = memAllocator.a((value as BsonObjectId).toByteArray())
                    realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                } else if (value is ObjectId) {
                    // An ObjectId is expected to be an ObjectIdImpl. Its wrapped BsonObjectId
                    // supplies the bytes.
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
                    // A value matching none of the types above makes the setter throw
                    // IllegalArgumentException, with the value appended to the message.
                    if (value !is AnyValue) {
                        throw IllegalArgumentException(TextJoin.concat("Unsupported value for transport: ", value))
                    }
                    val type = value.getType()
                    val owner = objRef.owner
                    val mediator = objRef.mediator
                    val converter: AnyConverter
                    // Object values get a converter chosen by their class. DynamicObject and
                    // DynamicMutableRealmObject each get their own, and every other class shares
                    // the converter also used for non-object types.
                    if (type == AnyValue.Type.OBJECT) {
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
                    // The type argument here comes from realm_value_t.b(transport), not from
                    // transport.a as in the other branches.
                    realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, realm_value_t.b(transport), transport, false)
                }
            }
            allocator.g()
        }
    }

    fun setOrderCommentsCaption(orderCommentsCaption: String?) {
        val objRef = io_realm_kotlin_objectReference
        if (objRef == null) {
            this.orderCommentsCaption = orderCommentsCaption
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
            val objectPointer: LongPointerWrapper = objRef.objectPointer
            // A null caption is stored as a null value, not as an empty string, so readers can
            // tell "unset" apart from "blank".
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

    /**
     * The enabled and required setters follow the same write path. Each writes only its own
     * property, and neither checks the other's value.
     */
    fun setOrderCommentsEnabled(orderCommentsEnabled: Boolean) {
        val objRef = io_realm_kotlin_objectReference
        if (objRef == null) {
            this.orderCommentsEnabled = orderCommentsEnabled
        } else {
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
            val objectPointer: LongPointerWrapper = objRef.objectPointer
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

    fun setOrderCommentsRequired(orderCommentsRequired: Boolean) {
        val objRef = io_realm_kotlin_objectReference
        if (objRef == null) {
            this.orderCommentsRequired = orderCommentsRequired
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
            val objectPointer: LongPointerWrapper = objRef.objectPointer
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
}
