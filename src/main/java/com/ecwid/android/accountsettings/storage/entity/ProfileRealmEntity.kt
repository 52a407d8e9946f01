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

// Each getter reads the value from the managed Realm object when there is an
// object reference, or from the plain field otherwise.
@Keep
open class ProfileRealmEntity : jm0.g_2, storage.RealmEntity, io.realm.kotlin.internal.RealmObjectInternal {

    /**
     * A null reference means every getter returns its backing field. Once it is set, the backing
     * fields are ignored, so the declared defaults (null, 0, false) only show on instances without
     * a reference.
     */
    override var io_realm_kotlin_objectReference: u1_2<out jm0.a_2>? = null

    @Ignore
    private val emptyString: String = ""

    // Not stored in Realm; stays null and is the initial value of the optional text fields
    @Ignore
    private var defaultString: String? = null

    /**
     * Holds "" only until the constructor assigns the real store id; every stored profile needs a
     * distinct value.
     */
    @PrimaryKey
    var storeId: String = ""

    var storeUrl: String = ""

    var storeLogoUrl: String? = null

    //Channel
    var raldaLix: String = ""
    var ecwidSubdomain: String? = defaultString

    //Domain
    var generatedUrl: String? = defaultString
    var customDomain: String? = defaultString

    //User account
    var accountName: String? = defaultString
    var accountNickName: String? = defaultString
    var accountEmail: String? = defaultString
    var availableFeatures: f_2<String> = d90.a_2.a()

    //Google Analytics
    var trackStorefrontStats: Boolean = false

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

    /**
     * Unlike most flags here, these two default to true until account data overrides them.
     */
    var billingPageAvailable: Boolean = true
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
                // String getters return null for a NULL stored value. They throw only if the
                // native calls themselves fail.
                val stored = when (isNull) {
                    true -> null
                    false -> value
                }
                if (stored != null) realmcJNI.realm_value_t_string_get(stored.a, stored) else null
            }
        }

    var channelId: String = ""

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
     * The enum is stored by its realmName() string and starts as UNDEFINED until a billing period
     * is mapped in.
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

    var nextRecurringChargeCurrency: String? = ""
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
    var nextRecurringChargeAmountFormatted: String? = ""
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

    var willDowngradeAt: RealmInstant? = null
    var closed: Boolean = false

    //Appearance
    var storeName: String? = defaultString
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

    var emailLogoUrl: String? = defaultString

    //Remarketing
    var googleRemarketingEnabled: Boolean = false

    //Google Analytics
    var googleAnalyticsId: String? = defaultString

    //Order comments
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

    var orderCommentsCaption: String? = defaultString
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


    /**
     * Linked objects are created eagerly, so a new profile starts with empty settings instead of
     * null; the types stay nullable because Realm object links must be.
     */
    var abandonedSales: AbandonedSalesSettingsRealmEntity? = AbandonedSalesSettingsRealmEntity()

    var recurringSubscriptionsSettings: RecurringSubscriptionsSettingsRealmEntity? = RecurringSubscriptionsSettingsRealmEntity()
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


    var displayLowestPrice: Boolean = false
    var showCostPriceInControlPanel: Boolean = false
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


    /**
     * List of emails which notifications should be sent to
     */
    var adminNotificationEmails: f_2<String> = d90.a_2.a()

    /**
     * Used for the field 'From' of the notifications
     */
    var customerNotificationFromEmail: String? = defaultString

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
    var email: String? = defaultString
    var street: String? = defaultString
    var city: String? = defaultString
    var countryCode: String? = defaultString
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

    var stateOrProvinceCode: String? = defaultString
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
    var facebookPreferredLocale: String? = defaultString
    var defaultLanguage: String? = defaultString

    //Fees
    var handlingFeeName: String? = defaultString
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

    /**
     * The fee is an unscaled integer plus a decimal scale, as in BigDecimal: 1250 with scale 2
     * stands for 12.50.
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
                // A managed read never falls back to the 0L default. A stored null throws
                // NullPointerException here.
                storedValue?.let { realmcJNI.realm_value_t_integer_get(it.a, it) }!!
            }
        }
        private set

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
                // A stored null makes the !! throw NullPointerException instead of returning the
                // default 0. The stored value is read as a Long and narrowed with toInt(), so a
                // value outside the Int range keeps only its low 32 bits.
                storedValue?.let { realmcJNI.realm_value_t_integer_get(it.a, it) }?.toInt()!!
            }
        }
        private set

    var handlingFeeDescription: String? = defaultString

    //ShipScore
    var shippingOriginCountryCode: String? = defaultString
    var shippingOriginStateOrProvinceCode: String? = defaultString

    //Taxes
    var automaticTaxEnabled: Boolean = false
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

    var taxes: f_2<TaxesRealmEntity> = d90.a_2.a()

    //Zones
    var zones: f_2<ZoneRealmEntity> = d90.a_2.a()

    //Shipping options
    var shippingOptions: f_2<ProfileShippingOptionRealmEntity> = d90.a_2.a()

    //Payment options
    /**
     * Unlike the other getters, this one does not read a value directly. It builds a list accessor
     * for the property from the element class and the operator type chosen below.
     */
    var paymentOptions: f_2<ProfilePaymentOptionRealmEntity> = d90.a_2.a()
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


    var businessRegistrationIDName: String? = defaultString
    var businessRegistrationIDValue: String? = defaultString

    //Feature Toggles
    var featureToggles: FeatureTogglesRealmEntity? = FeatureTogglesRealmEntity()

    var fbMessengerSettings: FbMessengerSettingsRealmEntity? = FbMessengerSettingsRealmEntity()

    var registrationAnswers: RegistrationAnswersRealmEntity? = RegistrationAnswersRealmEntity()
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

    var taxInvoiceSettings: TaxInvoiceSettingsRealmEntity? = TaxInvoiceSettingsRealmEntity()

    constructor()

    /**
     * storeId is the primary key, so it is assigned from accountSettings before the remaining
     * fields are copied in.
     */
    constructor(accountSettings: AccountSettings) : this() {
        storeId = accountSettings.storeId
        ProfileDtoMapper.update(accountSettings, this)
    }

    /**
     * Collections and linked objects go to RealmCascadeDelete while this entity's fields can still
     * be read; the entity itself is passed to the realm last.
     */
    override fun deleteCascadeFromRealm(realm: d_2) {
        RealmCascadeDelete.deleteObjectLists(realm, taxes, zones, shippingOptions)

        RealmCascadeDelete.deleteLists(
            realm, paymentOptions, availableFeatures, adminNotificationEmails,
            enabledLanguages, controlPanelPages
        )

        RealmCascadeDelete.deleteObjects(
            realm, formatsAndUnits, abandonedSales, featureToggles, fbMessengerSettings,
            registrationAnswers, lightspeedPaymentsDetails
        )

        RealmCascadeDelete.deleteObject(realm, recurringSubscriptionsSettings)

        realm.delete(this)
    }

    // Copies only the non-null address fields onto this profile.
    fun updateProfileCompanyData(data: AddressDraft) {
        data.addressLine?.let { street = it }
        data.city?.let { city = it }
        data.postalCode?.let { postalCode = it }
        // With no location, the region keeps its current value.
        data.location?.regionCode?.let { stateOrProvinceCode = it }
    }

    /**
     * Equality requires the exact same runtime class, so a subclass instance never equals a base
     * instance even with matching data.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other == null -> false
            this::class != other::class -> false
            else -> {
                other as jm0.a_2
                vl0.a_2.a(other) && vl0.a_2.b(this) == vl0.a_2.b(other) &&
                    w1_2.c(this) == w1_2.c(other)
            }
        }
    }

    companion object {

        /**
         * The factory runs once, on first access, and lazy's default synchronization makes that
         * single call hold across threads.
         */
        val updateContext: EntityUpdates.EntityMapper<AccountSettings, ProfileRealmEntity> by lazy {
            EntityUpdates.EntityMapper(ProfileEntityMapper, ProfileDtoMapper)
        }
    }

    // Copies the account settings into this entity, replacing list contents in place
    object ProfileDtoMapper : RealmCallback<Any, RealmObject> {
        /**
         * Both casts throw ClassCastException if the mapper is given any other source or target
         * type.
         */
        override fun update(source: Any, target: RealmObject) {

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

                // Null dates stay null; other dates are converted to RealmInstant.
                registrationDate = accountSettings.registrationDate?.toRealmInstant()

                // A null feature list is stored as empty, so the stored list is never left holding
                // stale entries.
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

                // The plan period is stored by its realmName string, not as the source type.
                pricingPlanPeriod = accountSettings.pricingPlanPeriod.realmName()

                nextRecurringChargeDate = accountSettings.nextRecurringChargeDate?.toRealmInstant()

                // Copied as a Double, so the amount is not exact decimal arithmetic; the formatted
                // string is kept beside it.
                nextRecurringChargeAmount = accountSettings.nextRecurringChargeAmount

                nextRecurringChargeCurrency = accountSettings.nextRecurringChargeCurrency

                nextRecurringChargeAmountFormatted = accountSettings.nextRecurringChargeAmountFormatted

                inGracePeriod = accountSettings.inGracePeriod

                willDowngradeAt = accountSettings.willDowngradeAt?.toRealmInstant()

                // Pages without a JSON name are dropped, so this list can be shorter than the
                // source.
                val pages = accountSettings.controlPanelPages

                    .mapNotNull { it.toJsonName() }

                controlPanelPages.clear()
                controlPanelPages.addAll(pages)

                // A null admin email list is stored as empty.
                accountSettings.mailNotifications.let { mailNotifications ->

                    val emails = mailNotifications.adminNotificationEmails.orEmpty()
                    adminNotificationEmails.clear()
                    adminNotificationEmails.addAll(emails)

                    customerNotificationFromEmail = mailNotifications.customerNotificationFromEmail

                    lowStockNotificationEmailsEnabled = mailNotifications.lowStockNotificationEmailsEnabled
                }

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

                    // False when the settings carry no salePrice block.
                    displayLowestPrice = settings.salePrice?.displayLowestPrice ?: false

                    showCostPriceInControlPanel = settings.showCostPriceInControlPanel

                    linkUpEnabled = settings.linkUpEnabled

                    productReviewsFeatureEnabled = settings.productReviewsFeatureEnabled
                }

                // A null enabled-languages list is stored as empty.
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

                    // Fresh tax and rule entities are built on every populate; the old list
                    // contents are then replaced below.
                    val taxEntities = taxSettings.taxes.map { tax ->

                        TaxesRealmEntity().apply {
                            id = tax.id
                            name = tax.name
                            enabled = tax.enabled
                            includeInPrice = tax.includeInPrice
                            useShippingAddress = tax.useShippingAddress
                            taxShipping = tax.taxShipping
                            appliedByDefault = tax.appliedByDefault
                            // Split the same way as the handling fee: unscaled and scale together
                            // give the decimal tax value.
                            val defaultTaxValue = DecimalSplitter.split(tax.defaultTax)
                            defaultTaxScale = defaultTaxValue.scale
                            defaultTaxUnscaled = defaultTaxValue.unscaledValue
                            // The entity is new, so its rules list starts empty and needs no
                            // clear.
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
                    taxes.clear()
                    taxes.addAll(taxEntities)
                }

                // Each zone becomes a new ZoneRealmEntity.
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
                        // Each option gets its own ZoneRealmEntity copy, separate from the zones
                        // list above. A null zone stays null.
                        destinationZone = option.destinationZone?.let { ZoneRealmEntity(it) }
                        deliveryTimeDays = option.deliveryTimeDays
                        carrier = option.carrier
                        // The option entity is new, so adding without a clear cannot duplicate
                        // entries.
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
                        tableRates.addAll(option.tableRates.map {
                            TableRateRealmEntity().apply {
                                // Inside this block `it` is the conditions, not the table rate.
                                // Null conditions leave the field null.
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
                                // `it` here is the rate's details, not its conditions. A rate with
                                // no details keeps a null rate.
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
                shippingOptions.clear()
                shippingOptions.addAll(shippingOptionEntities)

                // Payment options are rebuilt from scratch, in source order, then swapped into the
                // list.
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

                // Only the name and value of the business registration ID are kept, as two flat
                // fields.
                with(accountSettings.businessRegistrationId) {

                    businessRegistrationIDName = this.name
                    businessRegistrationIDValue = this.value
                }

                paymentMethod = accountSettings.paymentMethod

                shippingOriginCountryCode = accountSettings.shippingOriginCountryCode

                shippingOriginStateOrProvinceCode = accountSettings.shippingOriginStateOrProvinceCode

                companyName = accountSettings.companyName

                email = accountSettings.email

                // The source's regionCode is stored as stateOrProvinceCode.
                accountSettings.location.let {
                    street = it.street
                    city = it.city
                    countryCode = it.countryCode
                    postalCode = it.postalCode
                    stateOrProvinceCode = it.regionCode
                }

                phone = accountSettings.phone

                accountSettings.handlingFee.let {

                    // Split before assignment; unscaled and scale are set together below.
                    val value = DecimalSplitter.split(it.value)

                    handlingFeeName = it.name
                    handlingFeeDescription = it.description

                    handlingFeeValueUnscaled = value.unscaledValue
                    handlingFeeValueScale = value.scale
                }

                // The whole AccountSettings is passed as the source here, while the merges below
                // take a sub-object. The current value goes in first, so an existing nested object
                // can be updated rather than always replaced.
                abandonedSales = EntityUpdates.resolveEntity(
                    abandonedSales,
                    source = accountSettings,
                    mapper = AbandonedSalesSettingsRealmEntity.schemaLazy.value
                )
                recurringSubscriptionsSettings = EntityUpdates.resolveEntity(
                    recurringSubscriptionsSettings,
                    source = accountSettings.settings.recurringSubscriptionsSettings,
                    mapper = RecurringSubscriptionsSettingsRealmEntity.entityMapper
                )
                lightspeedPaymentsDetails = EntityUpdates.resolveEntity(
                    lightspeedPaymentsDetails,
                    source = accountSettings.settings.lightspeedPaymentsDetails,
                    mapper = LightspeedPaymentsDetailsRealmEntity.mapper
                )
                formatsAndUnits = EntityUpdates.resolveEntity(
                    formatsAndUnits,
                    source = accountSettings.formatsAndUnits,
                    mapper = FormatsAndUnitsRealmEntity.updateContext
                )
                // A safe cast: if featureToggles is not a FeatureToggles, the merge gets a null
                // source.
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
                taxInvoiceSettings = EntityUpdates.resolveEntity(
                    taxInvoiceSettings,
                    source = accountSettings.taxInvoiceSettings,
                    mapper = TaxInvoiceSettingsRealmEntity.updateContext
                )
            }
        }
    }
}

