/*
 * Maps a Product domain object onto a Realm object keyed by productId, and keeps that object in
 * step when the product changes. ProductUpdater copies the scalar fields and replaces the
 * translation dictionaries and child lists. It resolves the single linked entities through their
 * own mappers, then derives the insensitive search keys from name, sku and description as its last
 * step. The companion's lazy updateContext pairs the Product constructor with that updater for
 * EntityUpdates. Several getters read straight from storage once io_realm_kotlin_objectReference
 * is set, deleteCascadeFromRealm removes children before the product, and the stock helpers
 * compare product quantity with its combinations.
 */
package com.ecwid.android.data.products.api.storage.entities

import androidx.annotation.Keep
import com.ecwid.android.data.products.objects.BehaviourMapping
import com.ecwid.android.data.products.objects.Product
import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.ValueType as h0_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.a
import io.realm.kotlin.internal.interop.b
import io.realm.kotlin.internal.interop.d
import io.realm.kotlin.internal.interop.e
import io.realm.kotlin.internal.interop.f
import io.realm.kotlin.internal.interop.g
import io.realm.kotlin.internal.interop.n
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index
import io.realm.kotlin.types.annotations.PrimaryKey
import model.RealmEntity
import app.entity.EntityUpdates
import app.entity.RealmCallback
import realmcascade.RealmCascadeDelete
import util.DateConverter
import util.SearchKeyBuilder
import wl0.i_2
import wl0.j1_2
import wl0.o1_2
import wl0.u1_2
import wl0.w1_2
import wl0.`getPtr$cinterop_release`
import io.realm.kotlin.MutableRealm as d_2
import io.realm.kotlin.internal.RealmObjectInternal as r1_2

/**
 * Keeps the entity from being removed or renamed by code shrinking.
 */
// Read-through accessors for the Realm-backed properties: each one reads the value from the
// Realm object when there is one and otherwise returns the value held in the field.
@Keep
open class ProductRealmEntity() : io.realm.kotlin.types.RealmObject, model.RealmEntity, storage.RealmEntity,
    io.realm.kotlin.internal.RealmObjectInternal {

    /**
     * Every custom getter in the class branches on this field. When it is null, the getter returns
     * the Kotlin backing field; when it is set, the getter reads through this reference instead.
     * From then on, the getters ignore whatever the backing field holds.
     */
    override var io_realm_kotlin_objectReference: u1_2<out jm0.a_2>? = null

    /**
     * Realm keeps at most one object per primary key. The secondary constructor sets productId
     * before anything else, and ProductUpdater never writes it, so repeated updates leave the key
     * unchanged.
     */
    @PrimaryKey
    var productId: Long = 0L

    var name: String = ""

    /**
     * Written only by ProductUpdater, through EntityUpdates.replaceMapContents, never by assigning
     * a new dictionary.
     */
    var nameTranslated: RealmDictionary<String?> = realmDictionaryOf()

    /**
     * Holds the value that BehaviourMapping.behaviourMap gives for the source's mode, or null when
     * the source has no mode.
     */
    var outOfZaldeNixBehaviour: String? = null

    var subtitle: String? = null
        get() {
            val objectReference = io_realm_kotlin_objectReference
            // With no reference set, the getter returns the value last assigned to the field.
            return if (objectReference == null) {
                field
            } else {
                // The property is looked up by this literal name on every read, so the string has
                // to match the stored property name exactly.
                val columnKey = objectReference.g.b("subtitle").e()
                val value = realm_value_t()
                // realm_get_value fills the freshly created realm_value_t. Both the type check and
                // the string read below go through value.a and value.
                realmcJNI.realm_get_value(objectReference.f.`getPtr$cinterop_release`(), columnKey, value.a, value)
                // The type tag is compared with RLM_TYPE_NULL before reading, so a stored null
                // comes back as null instead of being read as a string.
                if (realmcJNI.realm_value_t_type_get(value.a, value) == h0_2.RLM_TYPE_NULL.nativeValue) {
                    null
                } else {
                    realmcJNI.realm_value_t_string_get(value.a, value)
                }
            }
        }

    /**
     * Unlike plain fields such as name, this getter returns what o1_2.g produces when the
     * reference is set, not the field's own dictionary.
     */
    var subtitleTranslated: RealmDictionary<String?> = realmDictionaryOf()
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val elementClass = String::class
                // Kind selection: with no companion for the element class, the kind is REALM_ANY
                // when the class is jm0.d_2 and PRIMITIVE otherwise. With a companion, the kind is
                // REALM_OBJECT unless the ai.a_2.a check on the property and objectReference.d.n()
                // passes, which picks EMBEDDED_OBJECT.
                val companion = am0.d_2.b(elementClass)
                val property = objectReference.g.b("subtitleTranslated")
                // The two trailing false flags go to o1_2.g unchanged. The ribbon, seoTitle and
                // seoDescription dictionaries repeat this exact call with only the property name
                // changed.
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

    var ribbon: RibbonRealmEntity? = null

    /**
     * Same read path as subtitleTranslated, looked up under "ribbonTranslated".
     */
    var ribbonTranslated: RealmDictionary<String?> = realmDictionaryOf()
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

    /**
     * A fresh object starts with an empty string. Once the reference is set, a stored null reads
     * back as null, so callers see both "" and null.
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
                if (realmcJNI.realm_value_t_type_get(value.a, value) == h0_2.RLM_TYPE_NULL.nativeValue) {
                    null
                } else {
                    realmcJNI.realm_value_t_string_get(value.a, value)
                }
            }
        }

    /**
     * The product-level stock that isMinQuantityInVariation and minQuantity compare against the
     * variation quantities.
     */
    var quantity: Long = 0L

    var warningLimit: Long? = null

    /**
     * The getter returns a non-null Boolean, so when the reference is set and the stored value is
     * null, the !! below throws NullPointerException.
     */
    var unlimited: Boolean = false
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val columnKey = objectReference.g.b("unlimited").e()
                val value = realm_value_t()
                realmcJNI.realm_get_value(objectReference.f.`getPtr$cinterop_release`(), columnKey, value.a, value)
                // Reads the null tag first and the boolean only when the tag is not null, then
                // forces the result non-null.
                val storedValue: Boolean? =
                    if (realmcJNI.realm_value_t_type_get(value.a, value) == h0_2.RLM_TYPE_NULL.nativeValue) {
                        null
                    } else {
                        realmcJNI.realm_value_t__boolean_get(value.a, value)
                    }
                storedValue!!
            }
        }

    var price: Double = 0.0

    var compareToPrice: Double? = null

    var lowestPrice: Double? = null

    var costPrice: Double? = null

    var weight: Double? = null

    var enabled: Boolean = false

    var inStock: Boolean = false

    var priceInProductList: Double? = null

    var isShippingRequired: Boolean = false

    /**
     * Starts as the instant the object is constructed, then ProductUpdater overwrites it from the
     * source's createdAt through DateConverter.
     */
    var created: RealmInstant = RealmInstant.now()

    /**
     * A stored null gives null. Any other stored value passes through r_2.b and then j1_2 to form
     * the returned instant.
     */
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
                    j1_2(r_2.b(value))
                }
            }
        }

    var createTimestamp: Long = 0L

    /**
     * Read as an integer and forced non-null in the same way as unlimited, so a stored null throws
     * on access.
     */
    var updateTimestamp: Long = 0L
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val columnKey = objectReference.g.b("updateTimestamp").e()
                val value = realm_value_t()
                realmcJNI.realm_get_value(objectReference.f.`getPtr$cinterop_release`(), columnKey, value.a, value)
                // Same two-step read as unlimited, with realm_value_t_integer_get in place of the
                // boolean read.
                val storedValue: Long? =
                    if (realmcJNI.realm_value_t_type_get(value.a, value) == h0_2.RLM_TYPE_NULL.nativeValue) {
                        null
                    } else {
                        realmcJNI.realm_value_t_integer_get(value.a, value)
                    }
                storedValue!!
            }
        }

    var productTypeId: Long = 0L

    var fixedShippingRateOnly: Boolean = false

    var fixedShippingRate: Double = 0.0

    var defaultCombinationId: Long? = null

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

    /**
     * Feeds descriptionInsensitive, which ProductUpdater rebuilds from it as one of its last
     * steps.
     */
    var description: String = ""

    var descriptionTranslated: RealmDictionary<String?> = realmDictionaryOf()

    /**
     * Replaced as a whole through EntityUpdates.replaceCollectionContents. Also handed to
     * deleteLists when the product is deleted.
     */
    var categoryIds: RealmList<Long> = realmListOf()

    var defaultCategoryId: Long? = null

    /**
     * Same nullable string read as subtitle, looked up under "seoTitle".
     */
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

    /**
     * Same dictionary read as subtitleTranslated, looked up under "seoTitleTranslated".
     */
    var seoTitleTranslated: RealmDictionary<String?> = realmDictionaryOf()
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

    /**
     * Same nullable string read as subtitle, looked up under "seoDescription".
     */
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

    /**
     * Same dictionary read as subtitleTranslated, looked up under "seoDescriptionTranslated".
     */
    var seoDescriptionTranslated: RealmDictionary<String?> = realmDictionaryOf()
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

    /**
     * Plain field with no read-through getter. ProductUpdater sets it through resolveEntity with
     * RelatedProductsRealmEntity.mapper.
     */
    var relatedProducts: RelatedProductsRealmEntity? = null

    /**
     * Reads a link rather than a scalar. A null stored value yields null. Otherwise the value is
     * read a second time into linkValue and passed, with SubscriptionSettingsRealmEntity::class
     * and the reference's e and d, to w1_2.f, whose result is returned.
     */
    var subscriptionSettings: SubscriptionSettingsRealmEntity? = null
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                // Only this getter calls objectReference.b() before reading; the scalar getters go
                // straight to realm_get_value.
                objectReference.b()
                val columnKey = objectReference.g.b("subscriptionSettings").e()
                val value = realm_value_t()
                // The object pointer is kept in a local because both realm_get_value calls below
                // take it.
                val objectPointer: LongPointerWrapper<*> = objectReference.f
                realmcJNI.realm_get_value(objectPointer.`getPtr$cinterop_release`(), columnKey, value.a, value)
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
                // The nullable cast lets a null link pass through. A non-null result of any other
                // type would throw ClassCastException.
                linked as SubscriptionSettingsRealmEntity?
            }
        }

    /**
     * attributes, files, options and media have no read-through getter. ProductUpdater rebuilds
     * attributes through replaceCollectionContents and the other three by clearing and re-adding.
     */
    var attributes: RealmList<ProductAttributeRealmEntity> = realmListOf()

    var files: RealmList<ProductFileRealmEntity> = realmListOf()

    var options: RealmList<ProductOptionRealmEntity> = realmListOf()

    var media: RealmList<ProductMediaImageRealmEntity> = realmListOf()

    /**
     * Same reference check as the other getters, but the list comes from o1_2.h instead of o1_2.g.
     */
    var videos: RealmList<ProductMediaVideoRealmEntity> = realmListOf()
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val elementClass = ProductMediaVideoRealmEntity::class
                val companion = am0.d_2.b(elementClass)
                // Chooses the kind differently from the dictionaries: a companion whose a() equals
                // EMBEDDED gives EMBEDDED_OBJECT, and any other companion gives REALM_OBJECT.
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

    /**
     * Source of the per-variation stock used by getMinVariationQuantity. ProductUpdater rebuilds
     * it in full on every update.
     */
    var combinations: RealmList<ProductCombinationRealmEntity> = realmListOf()

    var wholesalePrices: RealmList<WholesalePriceRealmEntity> = realmListOf()

    var length: Double? = null

    var width: Double? = null

    var height: Double? = null

    /**
     * Nullable integer read, so unlike updateTimestamp a stored null comes back as null rather
     * than throwing.
     */
    var showOnFrontpage: Long? = null
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val columnKey = objectReference.g.b("showOnFrontpage").e()
                val value = realm_value_t()
                realmcJNI.realm_get_value(objectReference.f.`getPtr$cinterop_release`(), columnKey, value.a, value)
                if (realmcJNI.realm_value_t_type_get(value.a, value) == h0_2.RLM_TYPE_NULL.nativeValue) {
                    null
                } else {
                    realmcJNI.realm_value_t_integer_get(value.a, value)
                }
            }
        }

    var isSampleProduct: Boolean = false

    var discountsAllowed: Boolean = false

    var isGiftCard: Boolean = false

    /**
     * Same forced non-null boolean read as unlimited, looked up under "taxable".
     */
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
                storedValue!!
            }
        }

    /**
     * The three insensitive fields are derived, not copied. ProductUpdater recomputes them with
     * SearchKeyBuilder at the end of update, so code that changes name, sku or description without
     * running the updater leaves these keys out of date.
     */
    var nameInsensitive: String = ""

    var skuInsensitive: String? = ""

    @Index
    var descriptionInsensitive: String? = null

    /**
     * Sets the primary key first, then lets ProductUpdater fill every other field. A fresh entity
     * and an updated one therefore go through the same copy code.
     */
    constructor(product: Product) : this() {
        productId = product.productId
        ProductUpdater.update(product, this)
    }

    override val entityPrimaryKey: Long
        get() = productId

    // Removes the linked objects and lists first, then the product itself.
    open override fun deleteCascadeFromRealm(realm: d_2) {
        // Every child reference is read from this object, and subscriptionSettings and videos are
        // read through the object reference. They must all be read while the product still exists,
        // which is why realm.delete(this) comes last.
        RealmCascadeDelete.deleteObjects(realm, ribbon)
        RealmCascadeDelete.deleteObjects(realm, relatedProducts, subscriptionSettings)
        // categoryIds holds Long values rather than entities, yet it goes to deleteLists alongside
        // the entity lists.
        RealmCascadeDelete.deleteLists(realm, categoryIds, attributes, files, wholesalePrices)
        RealmCascadeDelete.deleteLists(realm, options, combinations, media, videos)
        realm.delete(this)
    }

    /**
     * The same instance is always equal, and null or a different runtime class never is. Beyond
     * that, the result hinges on vl0.a_2.a for the other object and on both objects giving the
     * same vl0.a_2.b and w1_2.c results.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as jm0.a_2
        if (!vl0.a_2.a(other)) return false
        // Both of these comparisons must match before the objects count as equal.
        if (vl0.a_2.b(this) != vl0.a_2.b(other)) return false
        return w1_2.c(this) == w1_2.c(other)
    }

    /**
     * Uses the same helpers as equals, so equal objects hash alike. When vl0.a_2.a fails for this
     * object, the result is the identity hash. Otherwise it is 31 * hash(b) + hash(c); for
     * example, hashes 2 and 5 give 31 * 2 + 5 = 67.
     */
    override fun hashCode(): kotlin.Int {
        if (!vl0.a_2.a(this)) return System.identityHashCode(this)
        var result = vl0.a_2.b(this).hashCode()
        result = 31 * result + w1_2.c(this).hashCode()
        return result
    }

    fun isMinQuantityInVariation(): Boolean {
        // getMinVariationQuantity keeps combinations whose unlimited is false or null, drops null
        // quantities and takes the minimum. With no such combination, the result is null, not
        // zero.
        val minVariationQuantity = getMinVariationQuantity()
        // The comparison is strict. With quantity 10 and limited variations at 3 and 12, the
        // minimum 3 is below 10, so the result is true and minQuantity returns 3. A variation
        // equal to 10 would give false.
        return minVariationQuantity != null && minVariationQuantity < quantity
    }

    // The smaller of the product quantity and the minimal variation quantity, if any.
    fun minQuantity(): Long =
        getMinVariationQuantity()?.let { kotlin.math.min(quantity, it) } ?: quantity

    // The smallest stock among the variations that track their own quantity, or null.
    private fun getMinVariationQuantity(): Long? =
        combinations.filter { it.unlimited != true }.mapNotNull { it.quantity }.minOrNull()

    /**
     * Holds the shared mapper. by lazy builds it on first access and, in its default mode,
     * synchronises that first build across threads.
     */
    companion object {
        // Creates or updates a product entity from its domain object
        val updateContext by lazy {
            // The constructor reference resolves to the Product-taking constructor because
            // EntityMapper expects a function from Product to ProductRealmEntity.
            EntityUpdates.EntityMapper<Product, ProductRealmEntity>(::ProductRealmEntity, ProductUpdater)
        }
    }

    // Copies a domain product into the entity, replacing its nested entities and collections
    object ProductUpdater : RealmCallback<Product, ProductRealmEntity> {

        /**
         * entity.run makes the product entity the receiver for the whole method. Inside each
         * nested apply block, though, unqualified names such as name, quantity or options bind
         * first to the new child entity. The same name can therefore target different objects a
         * few lines apart.
         */
        override fun update(sourceObject: Product, entity: ProductRealmEntity) {
            entity.run {
                name = sourceObject.name
                // replaceMapContents receives the existing dictionary, so the field keeps its
                // instance and only the entries change. The same holds for every translated
                // dictionary below.
                EntityUpdates.replaceMapContents(nameTranslated, sourceObject.nameTranslated)
                subtitle = sourceObject.sku
                EntityUpdates.replaceMapContents(subtitleTranslated, sourceObject.descriptionTranslated)
                // resolveEntity receives the current ribbon, the source value and
                // RibbonRealmEntity.updateContext. Whatever it returns replaces the link, so a
                // null result clears it.
                EntityUpdates.resolveEntity(
                    entity = ribbon,
                    source = sourceObject.type,
                    mapper = RibbonRealmEntity.updateContext
                ).let {
                    ribbon = it
                }
                EntityUpdates.replaceMapContents(ribbonTranslated, sourceObject.summaryTranslated)
                description = sourceObject.thumbnailUrl
                EntityUpdates.replaceMapContents(descriptionTranslated, sourceObject.attributeValues)
                seoTitle = sourceObject.gtin
                EntityUpdates.replaceMapContents(seoTitleTranslated, sourceObject.attributeNames)
                seoDescription = sourceObject.slug
                EntityUpdates.replaceMapContents(seoDescriptionTranslated, sourceObject.slugTranslated)
                // getValue throws NoSuchElementException when the mode has no entry in
                // behaviourMap. A null mode skips the lookup and stores null.
                outOfZaldeNixBehaviour = sourceObject.preorderMode?.let {
                    BehaviourMapping.behaviourMap.getValue(it)
                }
                sku = sourceObject.description
                quantity = sourceObject.quantity
                warningLimit = sourceObject.maxQuantity
                unlimited = sourceObject.available
                price = sourceObject.price
                compareToPrice = sourceObject.listPrice
                lowestPrice = sourceObject.salePrice
                costPrice = sourceObject.wholesalePrice
                weight = sourceObject.weight
                enabled = sourceObject.taxable
                inStock = sourceObject.requiresShipping
                priceInProductList = sourceObject.discount
                isShippingRequired = sourceObject.visible
                // createdAt always goes through DateConverter, while a null updatedAt leaves
                // updated null.
                created = DateConverter.toTimestamp(sourceObject.createdAt)
                updated = sourceObject.updatedAt?.let { DateConverter.toTimestamp(it) }
                createTimestamp = sourceObject.sortOrder
                updateTimestamp = sourceObject.position
                productTypeId = sourceObject.categoryId
                fixedShippingRateOnly = sourceObject.isNew
                fixedShippingRate = sourceObject.rating
                defaultCombinationId = sourceObject.brandId
                url = sourceObject.imageUrl
                EntityUpdates.replaceCollectionContents(categoryIds, sourceObject.categoryIds)
                defaultCategoryId = sourceObject.parentId
                // This link and subscriptionSettings use each entity's mapper object, whereas the
                // ribbon uses updateContext.
                EntityUpdates.resolveEntity(
                    entity = relatedProducts,
                    source = sourceObject.priceData,
                    mapper = RelatedProductsRealmEntity.mapper
                ).let {
                    relatedProducts = it
                }
                EntityUpdates.resolveEntity(
                    entity = subscriptionSettings,
                    source = sourceObject.stockData,
                    mapper = SubscriptionSettingsRealmEntity.mapper
                ).let {
                    subscriptionSettings = it
                }
                // Each attribute becomes a new ProductAttributeRealmEntity before
                // replaceCollectionContents sees the list.
                EntityUpdates.replaceCollectionContents(
                    attributes,
                    sourceObject.attributes.map {
                        ProductAttributeRealmEntity(it)
                    }
                )
                // Each child list below is built in full before it is cleared and refilled. An
                // exception while mapping leaves that list's old contents in place, but fields
                // assigned earlier in this method keep their new values.
                val newFiles = sourceObject.images.map {
                    ProductFileRealmEntity().apply {
                        id = it.id
                        name = it.name
                        description = it.description
                        size = it.size
                        adminUrl = it.adminUrl
                    }
                }
                files.clear()
                files.addAll(newFiles)
                // Each option gets its own choices before it joins the product's list.
                val newOptions = sourceObject.options.map { productOption ->
                    ProductOptionRealmEntity().apply {
                        name = productOption.name
                        type = productOption.type.realmName()
                        choices.addAll(productOption.choices.map { optionValue ->
                            ProductOptionChoiceRealmEntity().apply {
                                text = optionValue.text
                                priceModifierType = optionValue.priceModifierType.realmName()
                                priceModifier = optionValue.priceModifier
                                isDefault = optionValue.isDefault
                            }
                        })
                        required = productOption.required
                        // Here name is the option's own name, set a few lines above, so this line
                        // has to stay after that assignment.
                        nameInsensitive = SearchKeyBuilder.build(name)
                    }
                }
                options.clear()
                options.addAll(newOptions)
                val newMedia = sourceObject.productImages.map { media ->
                    ProductMediaImageRealmEntity().apply {
                        // A new image without an id or type keeps the entity defaults.
                        id = media.id ?: "0"
                        type = media.type ?: "IMAGE"
                        isMain = media.isMain
                        orderBy = media.orderBy
                        // Each image gets a new ImageDataReferenceRealmEntity built from its urls;
                        // the videos do the same with their cover.
                        imageData = ImageDataReferenceRealmEntity(media.urls)
                    }
                }
                media.clear()
                media.addAll(newMedia)
                val newVideos = sourceObject.combinations.map { video ->
                    ProductMediaVideoRealmEntity().apply {
                        id = video.id
                        id = video.id
                        videoCoverId = video.videoCoverId
                        url = video.url
                        title = video.title
                        embedHtml = video.embedHtml
                        providerName = video.providerName
                        videoCoverData = ImageDataReferenceRealmEntity(video.videoCover)
                    }
                }
                videos.clear()
                videos.addAll(newVideos)
                // Every combination is built as a new entity with its own options, wholesale
                // prices and attributes, so no earlier combination entity is reused.
                val newCombinations = sourceObject.reviews.map { combination ->
                    ProductCombinationRealmEntity().apply {
                        combinationId = combination.variationId
                        combination.variationImage.let { image ->
                            smallThumbnailUrl = image.smallThumbnailUrl
                            thumbnailUrl = image.thumbnailUrl
                            hdThumbnailUrl = image.hdThumbnailUrl
                            imageUrl = image.imageUrl
                            originalImageUrl = image.originalImageUrl
                        }
                        sku = combination.sku
                        // A null combination sku leaves skuInsensitive null instead of building a
                        // key.
                        skuInsensitive = combination.sku?.let {
                            SearchKeyBuilder.build(it)
                        }
                        options.addAll(combination.options.map { combinationOption ->
                            ProductCombinationOptionRealmEntity().apply {
                                name = combinationOption.name
                                value = combinationOption.value
                            }
                        })
                        quantity = combination.quantity
                        warningLimit = combination.warningLimit
                        unlimited = combination.unlimited
                        price = combination.price
                        wholesalePrices.addAll(
                            combination.wholesalePrices.map {
                                WholesalePriceRealmEntity(it)
                            }
                        )
                        weight = combination.weight
                        isShippingRequired = combination.isShippingRequired
                        orderInList = combination.orderInList
                        attributes.addAll(
                            combination.attributes.map {
                                ProductAttributeRealmEntity(it)
                            }
                        )
                        compareToPrice = combination.compareToPrice
                        lowestPrice = combination.lowestPrice
                        costPrice = combination.costPrice
                        // Same lookup as the product's mode: a mode missing from behaviourMap
                        // throws, and null stays null.
                        outOfZaldeNixBehaviour = combination.outOfStockBehaviour?.let {
                            BehaviourMapping.behaviourMap.getValue(it)
                        }
                    }
                }
                combinations.clear()
                combinations.addAll(newCombinations)
                // Wholesale prices are rebuilt from scratch on each update, like the other child
                // lists.
                val newWholesalePrices = sourceObject.mediaItems.map {
                    WholesalePriceRealmEntity(it)
                }
                wholesalePrices.clear()
                wholesalePrices.addAll(newWholesalePrices)
                length = sourceObject.averageRating
                width = sourceObject.ratingCount
                height = sourceObject.reviewScore
                showOnFrontpage = sourceObject.vendorId
                isSampleProduct = sourceObject.published
                discountsAllowed = sourceObject.featured
                isGiftCard = sourceObject.archived
                taxable = sourceObject.giftCard
                // The search keys come last so they read the name, sku and description just
                // assigned. Moving these lines up would build the keys from the previous values.
                nameInsensitive = SearchKeyBuilder.build(name)
                skuInsensitive = SearchKeyBuilder.build(sku)
                descriptionInsensitive = SearchKeyBuilder.build(description)
            }
        }
    }
}
