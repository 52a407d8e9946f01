// The native pointer of LongPointerWrapper is internal to the interop module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ecwid.android.data.adandonedcarts.api.storage.entities

import app.entity.EntityUpdates
import app.entity.RealmCallback
import extensions.ObjectExtensions
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.b_2
import io.realm.kotlin.internal.interop.k_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import app.schema.ObjectType
import objects.RealmClassDescriptor
import objects.RealmObjectHelper
import objects.RealmObjectProxy
import objects.RealmObjectReference
import objects.RealmPrimaryKeyHelper
import app.orders.model.HandlingFeeInfo
import realm.schema.PropertyFactory
import schema.RealmClassSchema
import types.BaseRealmModel
import types.RealmModel
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import io.realm.kotlin.internal.interop.a
import io.realm.kotlin.internal.interop.c
import io.realm.kotlin.internal.interop.e
import io.realm.kotlin.internal.interop.g
import io.realm.kotlin.internal.interop.getPropertyByKey
import io.realm.kotlin.internal.interop.getPropertyByName
import io.realm.kotlin.internal.interop.validate
import wl0.ptr

/**
 * Stores a handling fee with three nullable fields (name, value, description), either in plain
 * Kotlin fields or in a native Realm object. Every accessor first reads
 * io_realm_kotlin_objectReference. While it is null the object is unmanaged and the backing fields
 * are used. Once it is set, reads and writes go through realmcJNI calls on the native object,
 * looking up each column by its name. The companion describes the schema and the property
 * accessors, and ValueCopier copies a HandlingFeeInfo into an entity for the mapper built from
 * HandlingFeeRealmEntityFactory.
 */
open class HandlingFeeRealmEntity() : RealmModel, RealmObjectProxy {

  // Unmanaged objects keep the value in the backing field, managed ones go through the native object.
  var name: String? = null
    get() {
      // The reference is read once, and that choice holds for the whole call. A null reference
      // means the backing field (null by default) is returned.
      val reference = io_realm_kotlin_objectReference
      return if (reference == null) {
        field
      } else {
        // The column key is looked up by name on every read, so this string must match the "name"
        // property declared in getClassInfo.
        val columnKey = reference.metadata.getPropertyByName("name").key
        val struct = realm_value_t()
        // realm_get_value fills the freshly allocated struct in place; struct.a is passed
        // alongside the struct object itself.
        realmcJNI.realm_get_value(reference.objectPointer.ptr, columnKey, struct.a, struct)
        struct
          .takeIf {
            // A null column reports RLM_TYPE_NULL, and takeIf turns it into a Kotlin null, so the
            // string getter runs only on a non-null value.
            realmcJNI.realm_value_t_type_get(
              it.a,
              it
            ) != ValueType.RLM_TYPE_NULL
              .nativeValue
          }
          ?.let {
            realmcJNI.realm_value_t_string_get(
              it.a,
              it
            )
          }
      }
    }
    set(value) {
      val reference = io_realm_kotlin_objectReference
      if (reference == null) {
        field = value
      } else {
        // validate() runs before any schema or native access, so a write on a reference it rejects
        // stops here.
        reference.validate()
        val schema = reference.metadata
        val columnKey = schema.getPropertyByName("name").key
        val primaryKey: o_2? =
          schema.primaryKeyProperty?.let { o_2(it.key) }
        // If the schema has a primary key property and o_2.a matches it against this column, the
        // write is refused with an IllegalArgumentException naming the class and property.
        if (primaryKey != null && o_2.a(
            columnKey,
            primaryKey
          )
        ) {
          val propertyName = schema.getPropertyByKey(primaryKey.a).name
          throw IllegalArgumentException(
            "Cannot update primary key property '${reference.className}.$propertyName'"
          )
        }
        val valueConverter = k_2()
        // A null value takes valueConverter.i(), and a non-null string takes
        // valueConverter.k(value). The final false argument is passed unchanged to
        // realm_set_value.
        val struct = if (value == null) valueConverter.i() else valueConverter.k(value)
        realmcJNI.realm_set_value(reference.objectPointer.ptr, columnKey, struct.a, struct, false)
        // valueConverter.g() is called after every native write, once per setter call.
        valueConverter.g()
      }
    }

  /**
   * The unmanaged default is 0.0, but a managed object whose column holds null returns null. For
   * example, HandlingFeeRealmEntity().value is 0.0 until the object becomes managed.
   */
  var value: Double? = 0.0
    get() {
      val reference = io_realm_kotlin_objectReference
      return if (reference == null) {
        field
      } else {
        // Reads follow the same path as name, but the column is "value" and a non-null result is
        // read with realm_value_t_dnum_get as a Double.
        val columnKey = reference.metadata.getPropertyByName("value").key
        val struct = realm_value_t()
        realmcJNI.realm_get_value(reference.objectPointer.ptr, columnKey, struct.a, struct)
        struct
          .takeIf {
            realmcJNI.realm_value_t_type_get(
              it.a,
              it
            ) != ValueType.RLM_TYPE_NULL
              .nativeValue
          }
          ?.let {
            realmcJNI.realm_value_t_dnum_get(
              it.a,
              it
            )
          }
      }
    }
    set(value) {
      val reference = io_realm_kotlin_objectReference
      if (reference == null) {
        field = value
      } else {
        reference.validate()
        val schema = reference.metadata
        val columnKey = schema.getPropertyByName("value").key
        val primaryKey: o_2? =
          schema.primaryKeyProperty?.let { o_2(it.key) }
        if (primaryKey != null && o_2.a(
            columnKey,
            primaryKey
          )
        ) {
          val propertyName = schema.getPropertyByKey(primaryKey.a).name
          throw IllegalArgumentException(
            "Cannot update primary key property '${reference.className}.$propertyName'"
          )
        }
        val valueConverter = k_2()
        // Doubles go through valueConverter.e(value) instead of k, and null still maps to
        // valueConverter.i().
        val struct = if (value == null) valueConverter.i() else valueConverter.e(value)
        realmcJNI.realm_set_value(reference.objectPointer.ptr, columnKey, struct.a, struct, false)
        valueConverter.g()
      }
    }

  /**
   * Follows exactly the same managed and unmanaged rules as name, using the "description" column.
   */
  var description: String? = null
    get() {
      val reference = io_realm_kotlin_objectReference
      return if (reference == null) {
        field
      } else {
        val columnKey = reference.metadata.getPropertyByName("description").key
        val struct = realm_value_t()
        realmcJNI.realm_get_value(reference.objectPointer.ptr, columnKey, struct.a, struct)
        struct
          .takeIf {
            realmcJNI.realm_value_t_type_get(
              it.a,
              it
            ) != ValueType.RLM_TYPE_NULL
              .nativeValue
          }
          ?.let {
            realmcJNI.realm_value_t_string_get(
              it.a,
              it
            )
          }
      }
    }
    set(value) {
      val reference = io_realm_kotlin_objectReference
      if (reference == null) {
        field = value
      } else {
        reference.validate()
        val schema = reference.metadata
        val columnKey = schema.getPropertyByName("description").key
        val primaryKey: o_2? =
          schema.primaryKeyProperty?.let { o_2(it.key) }
        if (primaryKey != null && o_2.a(
            columnKey,
            primaryKey
          )
        ) {
          val propertyName = schema.getPropertyByKey(primaryKey.a).name
          throw IllegalArgumentException(
            "Cannot update primary key property '${reference.className}.$propertyName'"
          )
        }
        val valueConverter = k_2()
        val struct = if (value == null) valueConverter.i() else valueConverter.k(value)
        realmcJNI.realm_set_value(reference.objectPointer.ptr, columnKey, struct.a, struct, false)
        valueConverter.g()
      }
    }

  //Realm methods
  override var io_realm_kotlin_objectReference: RealmObjectReference<out BaseRealmModel>? = null


  companion object : RealmClassDescriptor {
    /**
     * Built lazily on first access and then reused. It pairs the entity factory with ValueCopier,
     * so mapping a HandlingFeeInfo fills fields through the setters above.
     */
    val mapper: EntityUpdates.EntityMapper<HandlingFeeInfo, HandlingFeeRealmEntity> by lazy {
      EntityUpdates.EntityMapper(HandlingFeeRealmEntityFactory.instance, ValueCopier)
    }

    /**
     * The keys must match the schema property names. The casts are unchecked, so a value of the
     * wrong type fails only when the property is set.
     */
    @Suppress("UNCHECKED_CAST")
    val properties: Map<String, KMutableProperty1<RealmModel, Any?>> =
      mapOf(
        "name" to HandlingFeeRealmEntity::name as KMutableProperty1<RealmModel, Any?>,
        "value" to HandlingFeeRealmEntity::value as KMutableProperty1<RealmModel, Any?>,
        "description" to HandlingFeeRealmEntity::description as KMutableProperty1<RealmModel, Any?>
      )

    val cachePolicy: ObjectType = ObjectType.STANDARD

    override fun getClassName(): String = "HandlingFeeRealmEntity"

    override fun getKClass(): KClass<HandlingFeeRealmEntity> = HandlingFeeRealmEntity::class

    override fun getPropertyAccessors(): Map<String, KMutableProperty1<RealmModel, Any?>> = properties

    /**
     * Declares three optional, non-collection properties: two strings and one double. Their names
     * must stay identical to the strings the accessors pass to getPropertyByName.
     */
    override fun getClassInfo(): RealmClassSchema =
      RealmClassSchema(
        b_2(
          "HandlingFeeRealmEntity",
          "",
          3L,
          0L,
          r_2.c(),
          0
        ),
        listOf(
          PropertyFactory.createPropertyInfo(
            "name",
            PropertyType.RLM_PROPERTY_TYPE_STRING,
            CollectionType.RLM_COLLECTION_TYPE_NONE,
            null,
            true,
            false,
            false
          ),
          PropertyFactory.createPropertyInfo(
            "value",
            PropertyType.RLM_PROPERTY_TYPE_DOUBLE,
            CollectionType.RLM_COLLECTION_TYPE_NONE,
            null,
            true,
            false,
            false
          ),
          PropertyFactory.createPropertyInfo(
            "description",
            PropertyType.RLM_PROPERTY_TYPE_STRING,
            CollectionType.RLM_COLLECTION_TYPE_NONE,
            null,
            true,
            false,
            false
          )
        )
      )

    /**
     * Returns an unmanaged instance with name null, value 0.0 and description null.
     */
    override fun newInstance(): Any = HandlingFeeRealmEntity()

    /**
     * No primary key accessor is exposed for this class.
     */
    override fun getPrimaryKeyAccessor(): KMutableProperty1<HandlingFeeRealmEntity, Any?>? = null

    override fun getObjectType(): ObjectType = cachePolicy
  }

  /**
   * Casts both arguments, so passing anything other than a HandlingFeeInfo and a
   * HandlingFeeRealmEntity throws ClassCastException before any field is written.
   */
  object ValueCopier : RealmCallback<Any, RealmModel> {
    override fun update(from: Any, to: RealmModel) {
      val mFrom = from as HandlingFeeInfo
      val mTo = to as HandlingFeeRealmEntity
      // The assignments go through the setters, so on a managed target each field becomes a
      // separate validated native write, in the order name, value, description.
      mTo.name = mFrom.name
      mTo.value = mFrom.value
      mTo.description = mFrom.description
    }
  }


  //Default RealmObjectHelper methods
  override fun hashCode(): Int = RealmObjectHelper.realmHashCode(this)

  /**
   * Like hashCode, this delegates to RealmObjectHelper, so the object is described by the helper
   * rather than by the fields here.
   */
  override fun toString(): String = RealmObjectHelper.realmToString(this)

  /**
   * Equality does not compare field values. The same instance is equal to itself, and null or
   * another class is never equal. Otherwise other must be valid, and both objects must share a
   * version and a primary-key identifier.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as BaseRealmModel
    return ObjectExtensions.isValid(other) &&
      ObjectExtensions.version(this) == ObjectExtensions.version(other) &&
      RealmPrimaryKeyHelper.identifier(this) == RealmPrimaryKeyHelper.identifier(other)
  }
}
