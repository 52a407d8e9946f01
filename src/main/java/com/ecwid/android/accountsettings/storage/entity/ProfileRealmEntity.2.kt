@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ecwid.android.accountsettings.storage.entity

import androidx.annotation.Keep
import entity.RealmEntity
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.i0_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import jm0.g_2
import io.realm.kotlin.internal.RealmObjectInternal as r1_2
import wl0.u1_2
import wl0.w1_2

// Each getter reads the value from the managed Realm object when there is an
// object reference, or from the plain field otherwise.
@Keep
open class ProfileRealmEntity : g_2, RealmEntity, r1_2 {

    /**
     * A null reference means every getter returns its backing field. Once it is set, the backing
     * fields are ignored, so the declared defaults (null, 0, false) only show on instances without
     * a reference.
     */
    override var io_realm_kotlin_objectReference: u1_2<ProfileRealmEntity>? = null

    var handlingFeeName: String? = null
        get() {
            // The reference is copied into a local so the null check and the reads that follow use
            // the same reference. A mutable open property cannot be smart cast.
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                // The property is looked up by this string, not by the Kotlin property name.
                // Renaming the Kotlin property alone still reads the same stored property, and the
                // string must match the stored name.
                val propertyKey = objectReference.g.b("handlingFeeName").e()
                val value = realm_value_t()
                val objectPointer = objectReference.f.ptr
                val interopState = i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                // The type is checked before the typed accessor, so the string accessor only runs
                // on a non-null value and a stored null is returned as null.
                val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = if (isNull) null else value
                storedValue?.let { realmcJNI.realm_value_t_string_get(it.a, it) }
            }
        }
        /**
         * Only this class can assign the field. While an object reference is set, whatever the
         * field holds is never read back.
         */
        private set

    var handlingFeeValueScale: Int = 0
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
                // A stored null makes the !! throw NullPointerException instead of returning the
                // default 0. The stored value is read as a Long and narrowed with toInt(), so a
                // value outside the Int range keeps only its low 32 bits.
                storedValue?.let { realmcJNI.realm_value_t_integer_get(it.a, it) }?.toInt()!!
            }
        }
        private set

    var handlingFeeValueUnscaled: Long = 0L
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
                // A managed read never falls back to the 0L default. A stored null throws
                // NullPointerException here.
                storedValue?.let { realmcJNI.realm_value_t_integer_get(it.a, it) }!!
            }
        }
        private set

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
                // Like the other non-null getters, a stored null throws instead of returning
                // false.
                storedValue?.let { realmcJNI.realm_value_t__boolean_get(it.a, it) }!!
            }
        }
        private set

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

    var instantSiteAvailable: Boolean = false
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

    var internalBilling: Boolean = false
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.g.b("internalBilling").e()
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

    var invoiceLogoUrl: String? = null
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

    var lightspeedPaymentsDetails: LightspeedPaymentsDetailsRealmEntity? = null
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
                // The link is read once to test it for null, then read again into a fresh value
                // before the linked object is built. A missing link yields null.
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
                // The cast is to the nullable type, so a null link passes through instead of
                // throwing.
                linkedObject as LightspeedPaymentsDetailsRealmEntity?
            }
        }
        private set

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

    var lowStockNotificationEmailsEnabled: Boolean = false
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

    var nextRecurringChargeAmount: Double = 0.0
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
                // A stored null throws NullPointerException instead of returning 0.0.
                storedValue?.let { realmcJNI.realm_value_t_dnum_get(it.a, it) }!!
            }
        }
        private set

    var nextRecurringChargeAmountFormatted: String? = null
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
        private set

    var nextRecurringChargeCurrency: String? = null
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
        private set
}
