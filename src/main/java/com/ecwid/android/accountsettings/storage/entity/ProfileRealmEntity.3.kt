@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ecwid.android.accountsettings.storage.entity

import androidx.annotation.Keep
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.i0_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.types.RealmInstant
import storage.RealmEntity
import wl0.j1_2
import wl0.o1_2
import io.realm.kotlin.internal.RealmObjectInternal as r1_2
import wl0.u1_2
import wl0.w1_2

// Each getter reads the value from the managed Realm object when one is attached,
// otherwise it returns the backing field.
@Keep
open class ProfileRealmEntity : jm0.g_2, RealmEntity, r1_2 {

    /**
     * While this is null, every getter returns its backing field. Once it is set, the getters read
     * the stored object and ignore those fields.
     */
    override var io_realm_kotlin_objectReference: u1_2<ProfileRealmEntity>? = null

    /**
     * No property here has a custom setter, so assigning one only changes the backing field. Once
     * a reference is attached, the getter no longer returns what was assigned.
     */
    var nextRecurringChargeDate: RealmInstant? = null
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
                // A NULL stored value comes back as null, with no conversion. Every other type is
                // passed to the conversion below.
                val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val stored = when (isNull) {
                    true -> null
                    false -> value
                }
                if (stored != null) j1_2(r_2.b(stored)) else null
            }
        }

    var orderCommentsEnabled: Boolean = false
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
                // A NULL stored value gives null here, and the !! below turns that into a
                // NullPointerException. The unmanaged default of false is never used as a
                // fallback.
                val enabled: Boolean? =
                    if (stored != null) realmcJNI.realm_value_t__boolean_get(stored.a, stored) else null
                // This throws, rather than returning false, when the stored column holds NULL.
                enabled!!
            }
        }

    var orderCommentsRequired: Boolean = false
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
                // As with orderCommentsEnabled, a NULL stored value makes this getter throw
                // instead of falling back to false.
                val required: Boolean? =
                    if (stored != null) realmcJNI.realm_value_t__boolean_get(stored.a, stored) else null
                required!!
            }
        }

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
                // As with the other Boolean getters, a NULL stored value makes the !! below throw
                // instead of yielding false.
                val included: Boolean? =
                    if (stored != null) realmcJNI.realm_value_t__boolean_get(stored.a, stored) else null
                included!!
            }
        }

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
                // As with the other Boolean getters, a NULL stored value makes the !! below throw
                // instead of yielding false.
                val enabled: Boolean? =
                    if (stored != null) realmcJNI.realm_value_t__boolean_get(stored.a, stored) else null
                enabled!!
            }
        }

    var paymentMethod: String? = null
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
                // String getters return null for a NULL stored value. They throw only if the
                // native calls themselves fail.
                val stored = when (isNull) {
                    true -> null
                    false -> value
                }
                if (stored != null) realmcJNI.realm_value_t_string_get(stored.a, stored) else null
            }
        }

    var pricingPlanId: String? = null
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

    var pricingPlanName: String? = null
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

    var pricingPlanPeriod: String? = null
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

    var orderCommentsCaption: String? = null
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

    var recurringSubscriptionsSettings: RecurringSubscriptionsSettingsRealmEntity? = null
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                // This call appears only in the two object-link getters, where it runs before the
                // property key is looked up.
                objectReference.b()
                val propertyKey = objectReference.g.b("recurringSubscriptionsSettings").e()
                val value = realm_value_t()
                val objectPointerWrapper = objectReference.f
                val objectPointer = objectPointerWrapper.ptr
                i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                // The first read only decides between NULL and a link. A non-NULL link is read a
                // second time into a fresh holder, and that holder is what gets passed on.
                val embedded: r1_2? =
                    if (realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue) {
                        null
                    } else {
                        val linkValue = realm_value_t()
                        // This reads the same object pointer and key as the first read, so it sees
                        // the same link.
                        realmcJNI.realm_get_value(objectPointerWrapper.ptr, propertyKey, linkValue.a, linkValue)
                        w1_2.f(
                            r_2.a(linkValue),
                            RecurringSubscriptionsSettingsRealmEntity::class,
                            objectReference.e,
                            objectReference.d
                        )
                    }
                // A NULL link stays null through this cast. A non-null result of any other class
                // would throw ClassCastException.
                embedded as RecurringSubscriptionsSettingsRealmEntity?
            }
        }

    var postalCode: String? = null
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

    var phone: String? = null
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

    /**
     * Unlike the other getters, this one does not read a value directly. It builds a list accessor
     * for the property from the element class and the operator type chosen below.
     */
    var paymentOptions: jm0.f_2<ProfilePaymentOptionRealmEntity>? = null
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val elementClass = ProfilePaymentOptionRealmEntity::class
                val companion = am0.d_2.b(elementClass)
                // The operator type follows from the element class. Without a companion it is
                // REALM_ANY for jm0.d_2 and PRIMITIVE otherwise. With a companion it is
                // EMBEDDED_OBJECT when the companion reports EMBEDDED, and REALM_OBJECT otherwise.
                val operatorType = if (companion == null) {
                    if (elementClass == jm0.d_2::class) wl0.i_2.REALM_ANY else wl0.i_2.PRIMITIVE
                } else {
                    if (companion.a() == im0.d_2.EMBEDDED) wl0.i_2.EMBEDDED_OBJECT else wl0.i_2.REALM_OBJECT
                }
                // Both trailing flags are passed as false for this property.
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

    var registrationAnswers: RegistrationAnswersRealmEntity? = null
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                // The same call as in recurringSubscriptionsSettings runs here, ahead of the
                // property key lookup.
                objectReference.b()
                val propertyKey = objectReference.g.b("registrationAnswers").e()
                val value = realm_value_t()
                val objectPointerWrapper = objectReference.f
                val objectPointer = objectPointerWrapper.ptr
                i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
                // As in recurringSubscriptionsSettings, the value is read once to test for NULL
                // and again into a fresh holder for the object lookup.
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
                // A NULL link returns null. A non-null result of any class other than
                // RegistrationAnswersRealmEntity would throw ClassCastException.
                embedded as RegistrationAnswersRealmEntity?
            }
        }
}
