/*
 * Gives reflective read and write access to each property of ProductCombinationRealmEntity through
 * one MutablePropertyReference1Impl subclass per property. Each subclass has a single shared
 * INSTANCE built from the entity class, the property name, the JVM getter descriptor and flags 0.
 * Most get and set calls just cast the receiver and use the entity's Kotlin property. The
 * skuInsensitive getter and the attributes and wholesalePrices setters check objectReference
 * first. When it is null they use the entity's unmanaged fields; otherwise they call the Realm
 * native interop directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.ecwid.android.data.products.api.storage.entities

import io.realm.kotlin.internal.interop.ValueType as h0_2
import io.realm.kotlin.internal.interop.i0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.KClass
import io.realm.kotlin.UpdatePolicy as h_2
import wl0.i_2
import wl0.o0_2
import wl0.b
import wl0.c
import wl0.q
import wl0.ptr
import wl0.o1_2
import io.realm.kotlin.internal.interop.a
import io.realm.kotlin.internal.interop.b
import io.realm.kotlin.internal.interop.c
import io.realm.kotlin.internal.interop.e
import io.realm.kotlin.internal.interop.f
import io.realm.kotlin.internal.interop.g

/**
 * Both methods cast the receiver to ProductCombinationRealmEntity, so any other receiver makes
 * them throw ClassCastException; set also accepts null because the value is cast to String?.
 */
public class ProductCombinationRealmEntitySkuProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    public override fun `get`(receiver: Any?): Any? =
            (receiver as ProductCombinationRealmEntity).sku

    public override fun `set`(receiver: Any?, `value`: Any?) {
        (receiver as ProductCombinationRealmEntity).sku = `value` as String?
    }

    public companion object {
        @JvmField
        public val INSTANCE: ProductCombinationRealmEntitySkuProperty = ProductCombinationRealmEntitySkuProperty(
            ProductCombinationRealmEntity::class.java,
            "sku",
            "getSku()Ljava/lang/String;",
            0
        )
    }
}

/**
 * Works like the sku accessor for imageUrl: a nullable String passes straight through to the
 * entity property, and a value of any other type fails the cast.
 */
public class ProductCombinationRealmEntityImageUrlProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    public override fun `get`(receiver: Any?): Any? =
            (receiver as ProductCombinationRealmEntity).imageUrl

    public override fun `set`(receiver: Any?, `value`: Any?) {
        (receiver as ProductCombinationRealmEntity).imageUrl = `value` as String?
    }

    public companion object {
        @JvmField
        public val INSTANCE: ProductCombinationRealmEntityImageUrlProperty = ProductCombinationRealmEntityImageUrlProperty(
            ProductCombinationRealmEntity::class.java,
            "imageUrl",
            "getImageUrl()Ljava/lang/String;",
            0
        )
    }
}

/**
 * Plain pass-through for hdThumbnailUrl, with no managed or unmanaged branch here; whatever the
 * entity property does on assignment decides where the value goes.
 */
public class ProductCombinationRealmEntityHdThumbnailUrlProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    public override fun `get`(receiver: Any?): Any? =
            (receiver as ProductCombinationRealmEntity).hdThumbnailUrl

    public override fun `set`(receiver: Any?, `value`: Any?) {
        (receiver as ProductCombinationRealmEntity).hdThumbnailUrl = `value` as String?
    }

    public companion object {
        @JvmField
        public val INSTANCE: ProductCombinationRealmEntityHdThumbnailUrlProperty = ProductCombinationRealmEntityHdThumbnailUrlProperty(
            ProductCombinationRealmEntity::class.java,
            "hdThumbnailUrl",
            "getHdThumbnailUrl()Ljava/lang/String;",
            0
        )
    }
}

/**
 * Plain pass-through for thumbnailUrl, with the same casts and the same nullable String value.
 */
public class ProductCombinationRealmEntityThumbnailUrlProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    public override fun `get`(receiver: Any?): Any? =
            (receiver as ProductCombinationRealmEntity).thumbnailUrl

    public override fun `set`(receiver: Any?, `value`: Any?) {
        (receiver as ProductCombinationRealmEntity).thumbnailUrl = `value` as String?
    }

    public companion object {
        @JvmField
        public val INSTANCE: ProductCombinationRealmEntityThumbnailUrlProperty = ProductCombinationRealmEntityThumbnailUrlProperty(
            ProductCombinationRealmEntity::class.java,
            "thumbnailUrl",
            "getThumbnailUrl()Ljava/lang/String;",
            0
        )
    }
}

/**
 * Plain pass-through for smallThumbnailUrl; its name string and descriptor must match the
 * property, as they do in every sibling class.
 */
public class ProductCombinationRealmEntitySmallThumbnailUrlProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    public override fun `get`(receiver: Any?): Any? =
            (receiver as ProductCombinationRealmEntity).smallThumbnailUrl

    public override fun `set`(receiver: Any?, `value`: Any?) {
        (receiver as ProductCombinationRealmEntity).smallThumbnailUrl = `value` as String?
    }

    public companion object {
        @JvmField
        public val INSTANCE: ProductCombinationRealmEntitySmallThumbnailUrlProperty = ProductCombinationRealmEntitySmallThumbnailUrlProperty(
            ProductCombinationRealmEntity::class.java,
            "smallThumbnailUrl",
            "getSmallThumbnailUrl()Ljava/lang/String;",
            0
        )
    }
}

/**
 * Unlike the plain accessors, the getter here reads a managed object's stored value itself through
 * the native interop, while the setter still assigns through the entity property.
 */
public class ProductCombinationRealmEntitySkuInsensitiveProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    /**
     * Returns the unmanaged field when objectReference is null; otherwise returns null or a String
     * from the native value, so the caller always gets a String?.
     */
    public override fun `get`(receiver: Any?): Any? {
        val entity = receiver as ProductCombinationRealmEntity
        val reference = entity.objectReference
        // Unmanaged objects keep the value on the object itself
        return if (reference == null) {
            entity.unmanagedSkuInsensitive
        } else {
            // The key comes from the literal "skuInsensitive" through reference.g.b(...).e(), and
            // it is looked up again on every call rather than kept between calls.
            val key = reference.g.b("skuInsensitive").e()
            // A new realm_value_t is made for each call and receives the native result; its a
            // handle is passed next to the struct in each realmcJNI call below.
            val realmValue = realm_value_t()
            val pointer = reference.f.ptr
            // Makes sure the interop class is initialized before the native call
            i0_2.a
            // realm_get_value fills realmValue in place from the object pointer and key; nothing
            // is returned from this call, so the result is read back only through the type and
            // string getters.
            realmcJNI.realm_get_value(pointer, key, realmValue.a, realmValue)
            // A stored null comes back as the null value type, so the type is checked before any
            // string read, and a null field gives Kotlin null.
            val isNull = realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) ==
                    h0_2.RLM_TYPE_NULL.nativeValue
            if (isNull) {
                null
            } else {
                // Any other type is read as a string, which matches the String? type of the
                // property.
                realmcJNI.realm_value_t_string_get(realmValue.a, realmValue)
            }
        }
    }

    /**
     * This setter has no objectReference branch: managed and unmanaged objects both go through the
     * entity's skuInsensitive property.
     */
    public override fun `set`(receiver: Any?, `value`: Any?) {
        (receiver as ProductCombinationRealmEntity).skuInsensitive =
                `value` as String?
    }

    public companion object {
        @JvmField
        public val INSTANCE: ProductCombinationRealmEntitySkuInsensitiveProperty = ProductCombinationRealmEntitySkuInsensitiveProperty(
            ProductCombinationRealmEntity::class.java,
            "skuInsensitive",
            "getSkuInsensitive()Ljava/lang/String;",
            0
        )
    }
}

/**
 * Plain pass-through for originalImageUrl, with a nullable String value.
 */
public class ProductCombinationRealmEntityOriginalImageUrlProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    public override fun `get`(receiver: Any?): Any? =
            (receiver as ProductCombinationRealmEntity).originalImageUrl

    public override fun `set`(receiver: Any?, `value`: Any?) {
        (receiver as ProductCombinationRealmEntity).originalImageUrl = `value` as String?
    }

    public companion object {
        @JvmField
        public val INSTANCE: ProductCombinationRealmEntityOriginalImageUrlProperty = ProductCombinationRealmEntityOriginalImageUrlProperty(
            ProductCombinationRealmEntity::class.java,
            "originalImageUrl",
            "getOriginalImageUrl()Ljava/lang/String;",
            0
        )
    }
}

/**
 * The getter just returns the entity's attributes, while the setter replaces the list's whole
 * contents instead of assigning a new list to a managed object.
 */
public class ProductCombinationRealmEntityAttributesProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    public override fun `get`(receiver: Any?): Any? =
            (receiver as ProductCombinationRealmEntity).attributes

    /**
     * An unmanaged entity takes the list as its unmanagedAttributes. A managed entity gets a
     * native list for "attributes", which is left unchanged if it is the source itself, or else
     * cleared and filled from the given list.
     */
    public override fun `set`(receiver: Any?, `value`: Any?) {
        val entity = receiver as ProductCombinationRealmEntity
        // The UNCHECKED_CAST suppression at the top of the file covers this cast; only the
        // RealmList type is checked at run time, not the element type, and a null value fails the
        // cast.
        val list = `value` as RealmList<ProductAttributeRealmEntity>
        val reference = entity.objectReference
        // Unmanaged objects keep the value on the object itself
        if (reference == null) {
            entity.unmanagedAttributes = list
        } else {
            // The copy below is given UpdatePolicy.ALL.
            val updatePolicy = h_2.ALL
            // A new cache is made on each call, so nothing is shared between two set calls; only
            // the single copy call below uses it.
            val cache = LinkedHashMap<jm0.a_2, jm0.a_2>()
            val elementClass: KClass<*> = ProductAttributeRealmEntity::class
            val companion = am0.d_2.b(elementClass)
            // The kind has four possible values. With no result from am0.d_2.b, it is REALM_ANY
            // when the element class is jm0.d_2 and PRIMITIVE otherwise. With a result whose a()
            // equals im0.d_2.EMBEDDED, it is EMBEDDED_OBJECT, and REALM_OBJECT otherwise.
            val kind = if (companion == null) {
                if (elementClass == jm0.d_2::class) i_2.REALM_ANY else i_2.PRIMITIVE
            } else {
                if (companion.a() == im0.d_2.EMBEDDED) i_2.EMBEDDED_OBJECT else i_2.REALM_OBJECT
            }
            // The managed list is got for the literal "attributes" together with the element class
            // and kind from above, and both boolean arguments are false.
            val managedList = o1_2.h(reference, reference.g.b("attributes"), elementClass, kind, false, false)
            // If the source and target are identical short-circuit operation
            if (list is o0_2<*>) {
                val targetPointer = managedList.b.ptr
                val sourcePointer = list.b.ptr
                // Makes sure the interop class is initialized before the native call
                i0_2.a
                // Returning here keeps clear() below from emptying the very list that would then
                // be copied from.
                if (realmcJNI.realm_equals(targetPointer, sourcePointer)) {
                    return
                }
            }
            // Clearing first makes the result hold only the new elements. For example, a target of
            // [a, b] set from [c] ends as [c], not [a, b, c].
            managedList.clear()
            // size is read after clear(), so it is 0 once the list is empty, and that 0 is the
            // first argument given to c.q.
            val size = managedList.size
            // c.q gets that size, the source list, UpdatePolicy.ALL and the new cache, in that
            // order.
            managedList.c.q(size, list, updatePolicy, cache)
        }
    }

    public companion object {
        @JvmField
        public val INSTANCE: ProductCombinationRealmEntityAttributesProperty = ProductCombinationRealmEntityAttributesProperty(
            ProductCombinationRealmEntity::class.java,
            "attributes",
            "getAttributes()Lio/realm/kotlin/types/RealmList;",
            0
        )
    }
}

/**
 * The value is cast to a non-null Long, so setting null throws; the descriptor ends in J, which is
 * a primitive long return type.
 */
public class ProductCombinationRealmEntityCombinationIdProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    public override fun `get`(receiver: Any?): Any? =
            (receiver as ProductCombinationRealmEntity).combinationId

    public override fun `set`(receiver: Any?, `value`: Any?) {
        (receiver as ProductCombinationRealmEntity).combinationId = `value` as Long
    }

    public companion object {
        @JvmField
        public val INSTANCE: ProductCombinationRealmEntityCombinationIdProperty = ProductCombinationRealmEntityCombinationIdProperty(
            ProductCombinationRealmEntity::class.java,
            "combinationId",
            "getCombinationId()J",
            0
        )
    }
}

/**
 * costPrice is a nullable Double, shown by the boxed java.lang.Double in the descriptor, so null
 * is a valid value.
 */
public class ProductCombinationRealmEntityCostPriceProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    public override fun `get`(receiver: Any?): Any? =
            (receiver as ProductCombinationRealmEntity).costPrice

    public override fun `set`(receiver: Any?, `value`: Any?) {
        (receiver as ProductCombinationRealmEntity).costPrice = `value` as Double?
    }

    public companion object {
        @JvmField
        public val INSTANCE: ProductCombinationRealmEntityCostPriceProperty = ProductCombinationRealmEntityCostPriceProperty(
            ProductCombinationRealmEntity::class.java,
            "costPrice",
            "getCostPrice()Ljava/lang/Double;",
            0
        )
    }
}

/**
 * Plain pass-through for lowestPrice as a nullable Double.
 */
public class ProductCombinationRealmEntityLowestPriceProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    public override fun `get`(receiver: Any?): Any? =
            (receiver as ProductCombinationRealmEntity).lowestPrice

    public override fun `set`(receiver: Any?, `value`: Any?) {
        (receiver as ProductCombinationRealmEntity).lowestPrice = `value` as Double?
    }

    public companion object {
        @JvmField
        public val INSTANCE: ProductCombinationRealmEntityLowestPriceProperty = ProductCombinationRealmEntityLowestPriceProperty(
            ProductCombinationRealmEntity::class.java,
            "lowestPrice",
            "getLowestPrice()Ljava/lang/Double;",
            0
        )
    }
}

/**
 * Plain pass-through for compareToPrice as a nullable Double.
 */
public class ProductCombinationRealmEntityCompareToPriceProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    public override fun `get`(receiver: Any?): Any? =
            (receiver as ProductCombinationRealmEntity).compareToPrice

    public override fun `set`(receiver: Any?, `value`: Any?) {
        (receiver as ProductCombinationRealmEntity).compareToPrice = `value` as Double?
    }

    public companion object {
        @JvmField
        public val INSTANCE: ProductCombinationRealmEntityCompareToPriceProperty = ProductCombinationRealmEntityCompareToPriceProperty(
            ProductCombinationRealmEntity::class.java,
            "compareToPrice",
            "getCompareToPrice()Ljava/lang/Double;",
            0
        )
    }
}

/**
 * orderInList is a non-null Long like combinationId: its descriptor ends in J, and a null value
 * fails the cast in set.
 */
public class ProductCombinationRealmEntityOrderInListProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    public override fun `get`(receiver: Any?): Any? =
            (receiver as ProductCombinationRealmEntity).orderInList

    public override fun `set`(receiver: Any?, `value`: Any?) {
        (receiver as ProductCombinationRealmEntity).orderInList = `value` as Long
    }

    public companion object {
        @JvmField
        public val INSTANCE: ProductCombinationRealmEntityOrderInListProperty = ProductCombinationRealmEntityOrderInListProperty(
            ProductCombinationRealmEntity::class.java,
            "orderInList",
            "getOrderInList()J",
            0
        )
    }
}

/**
 * Plain pass-through for weight as a nullable Double.
 */
public class ProductCombinationRealmEntityWeightProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    public override fun `get`(receiver: Any?): Any? =
            (receiver as ProductCombinationRealmEntity).weight

    public override fun `set`(receiver: Any?, `value`: Any?) {
        (receiver as ProductCombinationRealmEntity).weight = `value` as Double?
    }

    public companion object {
        @JvmField
        public val INSTANCE: ProductCombinationRealmEntityWeightProperty = ProductCombinationRealmEntityWeightProperty(
            ProductCombinationRealmEntity::class.java,
            "weight",
            "getWeight()Ljava/lang/Double;",
            0
        )
    }
}

/**
 * The name string keeps the "is" prefix while the class name drops it, and the getter descriptor
 * starts with isShippingRequired, which is the name Kotlin gives the getter of an is-prefixed
 * property.
 */
public class ProductCombinationRealmEntityShippingRequiredProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    public override fun `get`(receiver: Any?): Any? =
            (receiver as ProductCombinationRealmEntity).isShippingRequired

    public override fun `set`(receiver: Any?, `value`: Any?) {
        (receiver as ProductCombinationRealmEntity).isShippingRequired = `value` as Boolean?
    }

    public companion object {
        @JvmField
        public val INSTANCE: ProductCombinationRealmEntityShippingRequiredProperty = ProductCombinationRealmEntityShippingRequiredProperty(
            ProductCombinationRealmEntity::class.java,
            "isShippingRequired",
            "isShippingRequired()Ljava/lang/Boolean;",
            0
        )
    }
}

/**
 * The getter returns the entity's wholesalePrices directly, and the setter follows the same steps
 * as the attributes setter.
 */
public class ProductCombinationRealmEntityWholesalePricesProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    public override fun `get`(receiver: Any?): Any? =
            (receiver as ProductCombinationRealmEntity).wholesalePrices

    /**
     * This setter matches the attributes setter apart from the element class, the unmanaged field
     * and the "wholesalePrices" literal, so a change to either setter's steps applies to both.
     */
    public override fun `set`(receiver: Any?, `value`: Any?) {
        val entity = receiver as ProductCombinationRealmEntity
        val list = `value` as RealmList<WholesalePriceRealmEntity>
        val reference = entity.objectReference
        // Unmanaged objects keep the value on the object itself
        if (reference == null) {
            // With no objectReference, the list goes to unmanagedWholesalePrices and no native
            // call is made.
            entity.unmanagedWholesalePrices = list
        } else {
            val updatePolicy = h_2.ALL
            val cache = LinkedHashMap<jm0.a_2, jm0.a_2>()
            val elementClass: KClass<*> = WholesalePriceRealmEntity::class
            val companion = am0.d_2.b(elementClass)
            // The kind for WholesalePriceRealmEntity is chosen by the same four-way rule used for
            // attributes.
            val kind = if (companion == null) {
                if (elementClass == jm0.d_2::class) i_2.REALM_ANY else i_2.PRIMITIVE
            } else {
                if (companion.a() == im0.d_2.EMBEDDED) i_2.EMBEDDED_OBJECT else i_2.REALM_OBJECT
            }
            // The literal "wholesalePrices" picks the target list and has to match the property
            // name used in INSTANCE.
            val managedList = o1_2.h(reference, reference.g.b("wholesalePrices"), elementClass, kind, false, false)
            // If the source and target are identical short-circuit operation
            if (list is o0_2<*>) {
                val targetPointer = managedList.b.ptr
                val sourcePointer = list.b.ptr
                // Makes sure the interop class is initialized before the native call
                i0_2.a
                // When both pointers refer to the same native list, the method returns before
                // anything is cleared.
                if (realmcJNI.realm_equals(targetPointer, sourcePointer)) {
                    return
                }
            }
            // The old elements are removed first, so the list ends up holding exactly the source's
            // elements.
            managedList.clear()
            val size = managedList.size
            // size is 0 after the clear, so c.q gets 0, the source, UpdatePolicy.ALL and the new
            // cache.
            managedList.c.q(size, list, updatePolicy, cache)
        }
    }

    public companion object {
        @JvmField
        public val INSTANCE: ProductCombinationRealmEntityWholesalePricesProperty = ProductCombinationRealmEntityWholesalePricesProperty(
            ProductCombinationRealmEntity::class.java,
            "wholesalePrices",
            "getWholesalePrices()Lio/realm/kotlin/types/RealmList;",
            0
        )
    }
}

/**
 * Plain pass-through for price as a nullable Double.
 */
public class ProductCombinationRealmEntityPriceProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    public override fun `get`(receiver: Any?): Any? =
            (receiver as ProductCombinationRealmEntity).price

    public override fun `set`(receiver: Any?, `value`: Any?) {
        (receiver as ProductCombinationRealmEntity).price = `value` as Double?
    }

    public companion object {
        @JvmField
        public val INSTANCE: ProductCombinationRealmEntityPriceProperty = ProductCombinationRealmEntityPriceProperty(
            ProductCombinationRealmEntity::class.java,
            "price",
            "getPrice()Ljava/lang/Double;",
            0
        )
    }
}

/**
 * unlimited is a nullable Boolean, so its descriptor shows java.lang.Boolean rather than a
 * primitive, and null is valid.
 */
public class ProductCombinationRealmEntityUnlimitedProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    public override fun `get`(receiver: Any?): Any? =
            (receiver as ProductCombinationRealmEntity).unlimited

    public override fun `set`(receiver: Any?, `value`: Any?) {
        (receiver as ProductCombinationRealmEntity).unlimited = `value` as Boolean?
    }

    public companion object {
        @JvmField
        public val INSTANCE: ProductCombinationRealmEntityUnlimitedProperty = ProductCombinationRealmEntityUnlimitedProperty(
            ProductCombinationRealmEntity::class.java,
            "unlimited",
            "getUnlimited()Ljava/lang/Boolean;",
            0
        )
    }
}

/**
 * warningLimit is a nullable Long (java.lang.Long in the descriptor), unlike combinationId and
 * orderInList, so null is valid here.
 */
public class ProductCombinationRealmEntityWarningLimitProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    public override fun `get`(receiver: Any?): Any? =
            (receiver as ProductCombinationRealmEntity).warningLimit

    public override fun `set`(receiver: Any?, `value`: Any?) {
        (receiver as ProductCombinationRealmEntity).warningLimit = `value` as Long?
    }

    public companion object {
        @JvmField
        public val INSTANCE: ProductCombinationRealmEntityWarningLimitProperty = ProductCombinationRealmEntityWarningLimitProperty(
            ProductCombinationRealmEntity::class.java,
            "warningLimit",
            "getWarningLimit()Ljava/lang/Long;",
            0
        )
    }
}

/**
 * Plain pass-through for outOfZaldeNixBehaviour as a nullable String; the name string and
 * descriptor repeat the property name exactly as written.
 */
public class ProductCombinationRealmEntityOutOfZaldeNixBehaviourProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    public override fun `get`(receiver: Any?): Any? =
            (receiver as ProductCombinationRealmEntity).outOfZaldeNixBehaviour

    public override fun `set`(receiver: Any?, `value`: Any?) {
        (receiver as ProductCombinationRealmEntity).outOfZaldeNixBehaviour = `value` as String?
    }

    public companion object {
        @JvmField
        public val INSTANCE: ProductCombinationRealmEntityOutOfZaldeNixBehaviourProperty =
                ProductCombinationRealmEntityOutOfZaldeNixBehaviourProperty(
                    ProductCombinationRealmEntity::class.java,
                    "outOfZaldeNixBehaviour",
                    "getOutOfZaldeNixBehaviour()Ljava/lang/String;",
                    0
                )
    }
}
