package com.ecwid.android.data.products.api.storage.entities

import androidx.annotation.Keep
import entity.RealmEntity
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.ValueType as h0_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.types.RealmInstant
import jm0.e_2
import jm0.f_2
import jm0.g_2
import wl0.i_2
import wl0.j1_2
import wl0.o1_2
import io.realm.kotlin.internal.RealmObjectInternal as r1_2
import wl0.w1_2

// Read-through accessors for the Realm-backed properties: each one reads the value from the
// Realm object when there is one and otherwise returns the value held in the field.
@Keep
open class ProductRealmEntity : g_2, RealmEntity, r1_2 {
    /**
     * These getters have no matching custom setters, so assigning a property writes only the
     * backing field. While an object reference exists, every getter reads from Realm and ignores
     * that field.
     */
    var videos: f_2<ProductMediaVideoRealmEntity>? = null
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val elementClass = ProductMediaVideoRealmEntity::class
                val companion = am0.d_2.b(elementClass)
                // The kind of list is picked from the element class. With no companion, it is
                // REALM_ANY for jm0.d_2 and PRIMITIVE for anything else. Otherwise it is
                // EMBEDDED_OBJECT or REALM_OBJECT, depending on the companion's a().
                val operatorType = if (companion == null) {
                    if (elementClass == jm0.d_2::class) i_2.REALM_ANY else i_2.PRIMITIVE
                } else if (companion.a() == im0.d_2.EMBEDDED) {
                    i_2.EMBEDDED_OBJECT
                } else {
                    i_2.REALM_OBJECT
                }
                o1_2.h(
                    objectReference,
                    objectReference.g.b("videos"),
                    elementClass,
                    operatorType,
                    false,
                    false
                )
            }
        }
    var showOnFrontpage: Long? = null
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                // The column key is looked up by name on every read, so the string must match the
                // schema property name exactly.
                val columnKey = objectReference.g.b("showOnFrontpage").e()
                val value = realm_value_t()
                realmcJNI.realm_get_value(objectReference.f.`getPtr$cinterop_release`(), columnKey, value.a, value)
                // The type tag is compared with RLM_TYPE_NULL before the payload is read. The
                // integer accessor is only reached for a non-null value, which keeps a stored null
                // as null rather than a number.
                if (realmcJNI.realm_value_t_type_get(value.a, value) == h0_2.RLM_TYPE_NULL.nativeValue) {
                    null
                } else {
                    realmcJNI.realm_value_t_integer_get(value.a, value)
                }
            }
        }
    /**
     * The getter can return null even though the field starts as an empty string. Only an
     * unmanaged instance yields "". A managed one returns null whenever the column holds null.
     */
    var sku: String? = ""
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val columnKey = objectReference.g.b("sku").e()
                val value = realm_value_t()
                realmcJNI.realm_get_value(objectReference.f.`getPtr$cinterop_release`(), columnKey, value.a, value)
                // A null column gives null, and an empty string stays an empty string. The two are
                // never merged.
                if (realmcJNI.realm_value_t_type_get(value.a, value) == h0_2.RLM_TYPE_NULL.nativeValue) {
                    null
                } else {
                    realmcJNI.realm_value_t_string_get(value.a, value)
                }
            }
        }
    var url: String? = null
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val columnKey = objectReference.g.b("url").e()
                val value = realm_value_t()
                realmcJNI.realm_get_value(objectReference.f.`getPtr$cinterop_release`(), columnKey, value.a, value)
                if (realmcJNI.realm_value_t_type_get(value.a, value) == h0_2.RLM_TYPE_NULL.nativeValue) {
                    null
                } else {
                    realmcJNI.realm_value_t_string_get(value.a, value)
                }
            }
        }
    var subscriptionSettings: SubscriptionSettingsRealmEntity? = null
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                // This runs before any column read, and its result is not used here.
                objectReference.b()
                val columnKey = objectReference.g.b("subscriptionSettings").e()
                val value = realm_value_t()
                val objectPointer: LongPointerWrapper = objectReference.f
                realmcJNI.realm_get_value(objectPointer.`getPtr$cinterop_release`(), columnKey, value.a, value)
                // The null check uses the first read. The linked object is built from a second
                // read of the same column into a fresh realm_value_t.
                val linked: r1_2? =
                    if (realmcJNI.realm_value_t_type_get(value.a, value) == h0_2.RLM_TYPE_NULL.nativeValue) {
                        null
                    } else {
                        val linkValue = realm_value_t()
                        realmcJNI.realm_get_value(
                            objectPointer.`getPtr$cinterop_release`(),
                            columnKey,
                            linkValue.a,
                            linkValue
                        )
                        w1_2.f(
                            r_2.a(linkValue),
                            SubscriptionSettingsRealmEntity::class,
                            objectReference.e,
                            objectReference.d
                        )
                    }
                // The linked value arrives typed as r1_2 and is cast here. A null link stays null,
                // because the cast is to the nullable type.
                linked as SubscriptionSettingsRealmEntity?
            }
        }
    var taxable: Boolean = false
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val columnKey = objectReference.g.b("taxable").e()
                val value = realm_value_t()
                realmcJNI.realm_get_value(objectReference.f.`getPtr$cinterop_release`(), columnKey, value.a, value)
                val storedValue: Boolean? =
                    if (realmcJNI.realm_value_t_type_get(value.a, value) == h0_2.RLM_TYPE_NULL.nativeValue) {
                        null
                    } else {
                        realmcJNI.realm_value_t__boolean_get(value.a, value)
                    }
                // A null stored in this column makes the not-null assertion throw a
                // NullPointerException. The Boolean getter never falls back to the field default
                // of false for a managed object.
                storedValue!!
            }
        }
    /**
     * This collection is non-nullable with a non-null default, while seoTitleTranslated and
     * seoDescriptionTranslated default to null. Code that reads them must treat the two kinds
     * differently.
     */
    var ribbonTranslated: e_2<String> = vl0.c_2.a()
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val elementClass = String::class
                val companion = am0.d_2.b(elementClass)
                val property = objectReference.g.b("ribbonTranslated")
                o1_2.g(
                    objectReference,
                    property,
                    elementClass,
                    if (companion == null) {
                        if (elementClass == jm0.d_2::class) i_2.REALM_ANY else i_2.PRIMITIVE
                    } else if (!ai.a_2.a(property, objectReference.d.n())) {
                        i_2.REALM_OBJECT
                    } else {
                        i_2.EMBEDDED_OBJECT
                    },
                    false,
                    false
                )
            }
        }
    var unlimited: Boolean = false
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val columnKey = objectReference.g.b("unlimited").e()
                val value = realm_value_t()
                realmcJNI.realm_get_value(objectReference.f.`getPtr$cinterop_release`(), columnKey, value.a, value)
                val storedValue: Boolean? =
                    if (realmcJNI.realm_value_t_type_get(value.a, value) == h0_2.RLM_TYPE_NULL.nativeValue) {
                        null
                    } else {
                        realmcJNI.realm_value_t__boolean_get(value.a, value)
                    }
                // As with taxable, a stored null throws here rather than yielding false.
                storedValue!!
            }
        }
    var updateTimestamp: Long = 0L
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val columnKey = objectReference.g.b("updateTimestamp").e()
                val value = realm_value_t()
                realmcJNI.realm_get_value(objectReference.f.`getPtr$cinterop_release`(), columnKey, value.a, value)
                val storedValue: Long? =
                    if (realmcJNI.realm_value_t_type_get(value.a, value) == h0_2.RLM_TYPE_NULL.nativeValue) {
                        null
                    } else {
                        realmcJNI.realm_value_t_integer_get(value.a, value)
                    }
                // A stored null throws rather than yielding 0L. The field default applies only
                // when there is no object reference.
                storedValue!!
            }
        }
    var updated: RealmInstant? = null
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val columnKey = objectReference.g.b("updated").e()
                val value = realm_value_t()
                realmcJNI.realm_get_value(objectReference.f.`getPtr$cinterop_release`(), columnKey, value.a, value)
                if (realmcJNI.realm_value_t_type_get(value.a, value) == h0_2.RLM_TYPE_NULL.nativeValue) {
                    null
                } else {
                    // Only a non-null value is wrapped in j1_2, so an unset timestamp column reads
                    // as null.
                    j1_2(r_2.b(value))
                }
            }
        }
    var seoTitle: String? = null
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val columnKey = objectReference.g.b("seoTitle").e()
                val value = realm_value_t()
                realmcJNI.realm_get_value(objectReference.f.`getPtr$cinterop_release`(), columnKey, value.a, value)
                if (realmcJNI.realm_value_t_type_get(value.a, value) == h0_2.RLM_TYPE_NULL.nativeValue) {
                    null
                } else {
                    realmcJNI.realm_value_t_string_get(value.a, value)
                }
            }
        }
    var seoTitleTranslated: e_2<String>? = null
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val elementClass = String::class
                val companion = am0.d_2.b(elementClass)
                val property = objectReference.g.b("seoTitleTranslated")
                o1_2.g(
                    objectReference,
                    property,
                    elementClass,
                    if (companion == null) {
                        if (elementClass == jm0.d_2::class) i_2.REALM_ANY else i_2.PRIMITIVE
                    } else if (!ai.a_2.a(property, objectReference.d.n())) {
                        i_2.REALM_OBJECT
                    } else {
                        i_2.EMBEDDED_OBJECT
                    },
                    false,
                    false
                )
            }
        }
    var seoDescription: String? = null
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val columnKey = objectReference.g.b("seoDescription").e()
                val value = realm_value_t()
                realmcJNI.realm_get_value(objectReference.f.`getPtr$cinterop_release`(), columnKey, value.a, value)
                if (realmcJNI.realm_value_t_type_get(value.a, value) == h0_2.RLM_TYPE_NULL.nativeValue) {
                    null
                } else {
                    realmcJNI.realm_value_t_string_get(value.a, value)
                }
            }
        }
    var seoDescriptionTranslated: e_2<String>? = null
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val elementClass = String::class
                val companion = am0.d_2.b(elementClass)
                val property = objectReference.g.b("seoDescriptionTranslated")
                o1_2.g(
                    objectReference,
                    property,
                    elementClass,
                    if (companion == null) {
                        if (elementClass == jm0.d_2::class) i_2.REALM_ANY else i_2.PRIMITIVE
                    } else if (!ai.a_2.a(property, objectReference.d.n())) {
                        i_2.REALM_OBJECT
                    } else {
                        i_2.EMBEDDED_OBJECT
                    },
                    false,
                    false
                )
            }
        }
    var subtitle: String? = null
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val columnKey = objectReference.g.b("subtitle").e()
                val value = realm_value_t()
                realmcJNI.realm_get_value(objectReference.f.`getPtr$cinterop_release`(), columnKey, value.a, value)
                if (realmcJNI.realm_value_t_type_get(value.a, value) == h0_2.RLM_TYPE_NULL.nativeValue) {
                    null
                } else {
                    realmcJNI.realm_value_t_string_get(value.a, value)
                }
            }
        }
    var subtitleTranslated: e_2<String> = vl0.c_2.a()
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val elementClass = String::class
                val companion = am0.d_2.b(elementClass)
                val property = objectReference.g.b("subtitleTranslated")
                o1_2.g(
                    objectReference,
                    property,
                    elementClass,
                    if (companion == null) {
                        if (elementClass == jm0.d_2::class) i_2.REALM_ANY else i_2.PRIMITIVE
                    } else if (!ai.a_2.a(property, objectReference.d.n())) {
                        i_2.REALM_OBJECT
                    } else {
                        i_2.EMBEDDED_OBJECT
                    },
                    false,
                    false
                )
            }
        }
}
