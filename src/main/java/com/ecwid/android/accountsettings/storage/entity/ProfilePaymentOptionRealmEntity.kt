/*
 * Maps one payment option record between a plain Kotlin object and a Realm database object. Each
 * property getter and setter checks io_realm_kotlin_objectReference: while it is null, the Kotlin
 * backing field is used; once it is set, the accessor goes through readValue or writeValue to the
 * native object. Those two helpers resolve the property key by name from the reference's metadata
 * and call realmcJNI directly, and writeValue refuses to write a primary key property. Each of the
 * ten fields has a nested property-reference class for generic get and set by name, and all of
 * them are collected in the companion's propertyRefs. The companion also supplies the schema, the
 * class name, a factory and the update policy.
 */
package com.ecwid.android.accountsettings.storage.entity

import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.PropertyInfo
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.i0_2
import io.realm.kotlin.internal.interop.k_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.jvm.internal.MutablePropertyReference1Impl
import wl0.n1_2
import wl0.o1_2
import io.realm.kotlin.internal.RealmObjectInternal as r1_2
import wl0.u1_2
import wl0.w1_2
import io.realm.kotlin.internal.interop.a
import io.realm.kotlin.internal.interop.b
import io.realm.kotlin.internal.interop.c
import io.realm.kotlin.internal.interop.e
import io.realm.kotlin.internal.interop.f
import io.realm.kotlin.internal.interop.g
import wl0.`getPtr$cinterop_release`

class ProfilePaymentOptionRealmEntity : jm0.g_2, r1_2 {
    var id: String? = ""
        get() {
            // When unmanaged, this returns the backing field, so a new instance reads its
            // initializer. When managed, the field is ignored and the stored string, or null,
            // comes from the native object on every read.
            val reference = io_realm_kotlin_objectReference ?: return field
            val value = readValue(reference, "id")
            return if (value != null) realmcJNI.realm_value_t_string_get(value.a, value) else null
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                // Nothing is cached: the next get reads the value back from the database, and the
                // backing field keeps whatever it held before the object became managed.
                writeValue(reference, "id") { allocator -> allocator.k(value) }
            }
        }
    var checkoutTitle: String? = ""
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            val value = readValue(reference, "checkoutTitle")
            return if (value != null) realmcJNI.realm_value_t_string_get(value.a, value) else null
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                writeValue(reference, "checkoutTitle") { allocator -> allocator.k(value) }
            }
        }
    var checkoutDescription: String? = ""
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            val value = readValue(reference, "checkoutDescription")
            return if (value != null) realmcJNI.realm_value_t_string_get(value.a, value) else null
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                writeValue(reference, "checkoutDescription") { allocator -> allocator.k(value) }
            }
        }
    var paymentProcessorId: String? = ""
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            val value = readValue(reference, "paymentProcessorId")
            return if (value != null) realmcJNI.realm_value_t_string_get(value.a, value) else null
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                writeValue(reference, "paymentProcessorId") { allocator -> allocator.k(value) }
            }
        }
    var paymentProcessorTitle: String? = ""
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            val value = readValue(reference, "paymentProcessorTitle")
            return if (value != null) realmcJNI.realm_value_t_string_get(value.a, value) else null
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                writeValue(reference, "paymentProcessorTitle") { allocator -> allocator.k(value) }
            }
        }
    /**
     * Unlike the string fields, this starts as null, so an unmanaged instance reports no order
     * until one is set.
     */
    var orderBy: Long? = null
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            val value = readValue(reference, "orderBy")
            // A stored null never reaches realm_value_t_integer_get, because readValue has already
            // returned null for it.
            return if (value != null) realmcJNI.realm_value_t_integer_get(value.a, value) else null
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                // A null goes through i() and a number through h(); the string setters, by
                // contrast, hand even a null straight to k().
                writeValue(reference, "orderBy") { allocator -> if (value == null) allocator.i() else allocator.h(value) }
            }
        }
    var appClientId: String? = ""
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            val value = readValue(reference, "appClientId")
            return if (value != null) realmcJNI.realm_value_t_string_get(value.a, value) else null
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                writeValue(reference, "appClientId") { allocator -> allocator.k(value) }
            }
        }
    var customerInstructionsTitle: String? = ""
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            val value = readValue(reference, "customerInstructionsTitle")
            return if (value != null) realmcJNI.realm_value_t_string_get(value.a, value) else null
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                writeValue(reference, "customerInstructionsTitle") { allocator -> allocator.k(value) }
            }
        }
    var customerInstructions: String? = ""
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            val value = readValue(reference, "customerInstructions")
            return if (value != null) realmcJNI.realm_value_t_string_get(value.a, value) else null
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                writeValue(reference, "customerInstructions") { allocator -> allocator.k(value) }
            }
        }
    /**
     * Non-null Boolean that starts false while unmanaged.
     */
    var enabled: Boolean = false
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            val value = readValue(reference, "enabled")
            // If the database holds null here, the expression becomes null!! and throws
            // NullPointerException, so a managed read either yields a real Boolean or fails.
            return (if (value != null) realmcJNI.realm_value_t__boolean_get(value.a, value) else null)!!
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                writeValue(reference, "enabled") { allocator -> allocator.b(value) }
            }
        }
    /**
     * Null while the object is unmanaged. Every accessor branches on it, so this value alone
     * decides whether reads and writes hit the backing fields or the database. Nothing in this
     * class assigns it beyond its null initializer.
     */
    override var io_realm_kotlin_objectReference: u1_2<out jm0.a_2>? = null

    // Reads a property of the managed object; null when the stored value is null.
    private fun readValue(reference: u1_2<*>, propertyName: String): realm_value_t? {
        // The key is resolved by name on every access, so each name passed in must match an entry
        // in the companion's schema list and propertyRefs.
        val propertyKey = reference.g.b(propertyName).e()
        val value = realm_value_t()
        // The realm_value_t above is a fresh output buffer that realm_get_value fills; the object
        // pointer is taken from the reference on each call.
        val objectPointer = reference.f.`getPtr$cinterop_release`()
        // reading the static field initializes the interop class before the native call
        i0_2.a
        realmcJNI.realm_get_value(objectPointer, propertyKey, value.a, value)
        // Only the type tag is checked here, so callers call a typed getter only on a non-null
        // value. For example, a stored null orderBy returns null here, and the orderBy getter then
        // returns null.
        return if (realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue) null else value
    }

    // Writes a property of the managed object; the primary key property can't be changed.
    private fun writeValue(reference: u1_2<*>, propertyName: String, transport: (k_2) -> realm_value_t) {
        reference.b()
        val metadata = reference.g
        val propertyKey = metadata.b(propertyName).e()
        val primaryKeyProperty = metadata.e()
        val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.e()) else null
        // When metadata reports no primary key, primaryKey is null and any property may be
        // written. Otherwise, writing the key's own property throws before any value is built or
        // any native call is made, leaving the object unchanged.
        if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
            val name = metadata.c(primaryKey.a).name
            throw IllegalArgumentException("Cannot update primary key property '${reference.b}.$name'")
        }
        // The value handed to the native setter is built by the transport lambda from this k_2
        // instance, and only after the primary-key check has passed.
        val allocator = k_2()
        val value = transport(allocator)
        val objectPointer = reference.f.`getPtr$cinterop_release`()
        i0_2.a
        realmcJNI.realm_set_value(objectPointer, propertyKey, value.a, value, false)
        // This runs on the same k_2 instance the value came from, after realm_set_value; keep it
        // after the native call.
        allocator.g()
    }

    /**
     * Identity returns true first. An object of a different runtime class, including a subclass,
     * is never equal. For the same class, the result is decided by the vl0.a_2 checks and then by
     * comparing w1_2.c of both objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this.javaClass) return false
        val otherRealmObject = other as jm0.a_2
        return if (vl0.a_2.a(otherRealmObject) && vl0.a_2.b(this) == vl0.a_2.b(otherRealmObject))
            w1_2.c(this) == w1_2.c(otherRealmObject)
            else false
    }

    /**
     * Delegates to o1_2.i; equals and hashCode must stay consistent, so equal objects get equal
     * hashes.
     */
    override fun hashCode(): Int {
        return o1_2.i(this)
    }

    /**
     * Text form comes from o1_2.j rather than from the fields.
     */
    override fun toString(): String {
        return o1_2.j(this)
    }

    /**
     * Accessor object for enabled, used through propertyRefs. Its get and set call the normal
     * property accessors, so they follow the same managed/unmanaged switch.
     */
    public class EnabledProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
        override fun get(receiver: Any?): Any? {
            return (receiver as ProfilePaymentOptionRealmEntity).enabled
        }

        override fun set(receiver: Any?, value: Any?) {
            // A receiver of another type, a non-Boolean value or a null fails this cast with an
            // exception before the setter runs.
            val value = value as Boolean
            return (receiver as ProfilePaymentOptionRealmEntity).let { reference ->
                reference.enabled = value

                // Unit only closes the let block; set has no result.
                Unit
            }
        }

        companion object {
            /**
             * One shared instance. "getEnabled()Z" is the JVM getter signature, where Z means a
             * primitive boolean.
             */
            public val instance: ProfilePaymentOptionRealmEntity.EnabledProperty = ProfilePaymentOptionRealmEntity.EnabledProperty(ProfilePaymentOptionRealmEntity::class.java, "enabled", "getEnabled()Z", 0)

        }
    }

    /**
     * Accessor object for id, following the same pattern as EnabledProperty.
     */
    public class IdProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
        override fun get(receiver: Any?): Any? {
            return (receiver as ProfilePaymentOptionRealmEntity).id
        }

        override fun set(receiver: Any?, value: Any?) {
            // Because the cast is to String?, a null passes and reaches the id setter, which
            // stores it as given.
            val value = value as String?
            return (receiver as ProfilePaymentOptionRealmEntity).let { reference ->
                reference.id = value

                Unit
            }
        }

        companion object {
            public val instance: ProfilePaymentOptionRealmEntity.IdProperty = ProfilePaymentOptionRealmEntity.IdProperty(ProfilePaymentOptionRealmEntity::class.java, "id", "getId()Ljava/lang/String;", 0)

        }
    }

    /**
     * Accessor object for checkoutTitle, built the same way as IdProperty, with nullable String
     * values.
     */
    public class CheckoutTitleProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
        override fun get(receiver: Any?): Any? {
            return (receiver as ProfilePaymentOptionRealmEntity).checkoutTitle
        }

        override fun set(receiver: Any?, value: Any?) {
            val value = value as String?
            return (receiver as ProfilePaymentOptionRealmEntity).let { reference ->
                reference.checkoutTitle = value

                Unit
            }
        }

        companion object {
            public val instance: ProfilePaymentOptionRealmEntity.CheckoutTitleProperty = ProfilePaymentOptionRealmEntity.CheckoutTitleProperty(ProfilePaymentOptionRealmEntity::class.java, "checkoutTitle", "getCheckoutTitle()Ljava/lang/String;", 0)

        }
    }

    /**
     * Accessor object for checkoutDescription; the get and set calls route through the class's own
     * accessors.
     */
    public class CheckoutDescriptionProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
        override fun get(receiver: Any?): Any? {
            return (receiver as ProfilePaymentOptionRealmEntity).checkoutDescription
        }

        override fun set(receiver: Any?, value: Any?) {
            val value = value as String?
            return (receiver as ProfilePaymentOptionRealmEntity).let { reference ->
                reference.checkoutDescription = value

                Unit
            }
        }

        companion object {
            public val instance: ProfilePaymentOptionRealmEntity.CheckoutDescriptionProperty = ProfilePaymentOptionRealmEntity.CheckoutDescriptionProperty(ProfilePaymentOptionRealmEntity::class.java, "checkoutDescription", "getCheckoutDescription()Ljava/lang/String;", 0)

        }
    }

    /**
     * Accessor object for paymentProcessorId, same shape as the other String accessors.
     */
    public class PaymentProcessorIdProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
        override fun get(receiver: Any?): Any? {
            return (receiver as ProfilePaymentOptionRealmEntity).paymentProcessorId
        }

        override fun set(receiver: Any?, value: Any?) {
            val value = value as String?
            return (receiver as ProfilePaymentOptionRealmEntity).let { reference ->
                reference.paymentProcessorId = value

                Unit
            }
        }

        companion object {
            public val instance: ProfilePaymentOptionRealmEntity.PaymentProcessorIdProperty = ProfilePaymentOptionRealmEntity.PaymentProcessorIdProperty(ProfilePaymentOptionRealmEntity::class.java, "paymentProcessorId", "getPaymentProcessorId()Ljava/lang/String;", 0)

        }
    }

    /**
     * Accessor object for paymentProcessorTitle, same shape as the other String accessors.
     */
    public class PaymentProcessorTitleProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
        override fun get(receiver: Any?): Any? {
            return (receiver as ProfilePaymentOptionRealmEntity).paymentProcessorTitle
        }

        override fun set(receiver: Any?, value: Any?) {
            val value = value as String?
            return (receiver as ProfilePaymentOptionRealmEntity).let { reference ->
                reference.paymentProcessorTitle = value

                Unit
            }
        }

        companion object {
            public val instance: ProfilePaymentOptionRealmEntity.PaymentProcessorTitleProperty = ProfilePaymentOptionRealmEntity.PaymentProcessorTitleProperty(ProfilePaymentOptionRealmEntity::class.java, "paymentProcessorTitle", "getPaymentProcessorTitle()Ljava/lang/String;", 0)

        }
    }

    /**
     * Accessor object for orderBy, the only Long field.
     */
    public class OrderByProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
        override fun get(receiver: Any?): Any? {
            return (receiver as ProfilePaymentOptionRealmEntity).orderBy
        }

        override fun set(receiver: Any?, value: Any?) {
            // Long? accepts null, which the setter then writes through i(). An Int fails here with
            // ClassCastException, since a boxed Integer is not a Long, so callers must pass 3L
            // rather than 3.
            val value = value as Long?
            return (receiver as ProfilePaymentOptionRealmEntity).let { reference ->
                reference.orderBy = value

                Unit
            }
        }

        companion object {
            /**
             * The signature returns java/lang/Long, the boxed type, because the property is
             * nullable.
             */
            public val instance: ProfilePaymentOptionRealmEntity.OrderByProperty = ProfilePaymentOptionRealmEntity.OrderByProperty(ProfilePaymentOptionRealmEntity::class.java, "orderBy", "getOrderBy()Ljava/lang/Long;", 0)

        }
    }

    /**
     * Accessor object for appClientId, same shape as the other String accessors.
     */
    public class AppClientIdProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
        override fun get(receiver: Any?): Any? {
            return (receiver as ProfilePaymentOptionRealmEntity).appClientId
        }

        override fun set(receiver: Any?, value: Any?) {
            val value = value as String?
            return (receiver as ProfilePaymentOptionRealmEntity).let { reference ->
                reference.appClientId = value

                Unit
            }
        }

        companion object {
            public val instance: ProfilePaymentOptionRealmEntity.AppClientIdProperty = ProfilePaymentOptionRealmEntity.AppClientIdProperty(ProfilePaymentOptionRealmEntity::class.java, "appClientId", "getAppClientId()Ljava/lang/String;", 0)

        }
    }

    /**
     * Accessor object for customerInstructionsTitle, same shape as the other String accessors.
     */
    public class CustomerInstructionsTitleProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
        override fun get(receiver: Any?): Any? {
            return (receiver as ProfilePaymentOptionRealmEntity).customerInstructionsTitle
        }

        override fun set(receiver: Any?, value: Any?) {
            val value = value as String?
            return (receiver as ProfilePaymentOptionRealmEntity).let { reference ->
                reference.customerInstructionsTitle = value

                Unit
            }
        }

        companion object {
            public val instance: ProfilePaymentOptionRealmEntity.CustomerInstructionsTitleProperty = ProfilePaymentOptionRealmEntity.CustomerInstructionsTitleProperty(ProfilePaymentOptionRealmEntity::class.java, "customerInstructionsTitle", "getCustomerInstructionsTitle()Ljava/lang/String;", 0)

        }
    }

    /**
     * Accessor object for customerInstructions, the last of the ten accessor classes.
     */
    public class CustomerInstructionsProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {
        override fun get(receiver: Any?): Any? {
            return (receiver as ProfilePaymentOptionRealmEntity).customerInstructions
        }

        override fun set(receiver: Any?, value: Any?) {
            val value = value as String?
            return (receiver as ProfilePaymentOptionRealmEntity).let { reference ->
                reference.customerInstructions = value

                Unit
            }
        }

        companion object {
            public val instance: ProfilePaymentOptionRealmEntity.CustomerInstructionsProperty = ProfilePaymentOptionRealmEntity.CustomerInstructionsProperty(ProfilePaymentOptionRealmEntity::class.java, "customerInstructions", "getCustomerInstructions()Ljava/lang/String;", 0)

        }
    }

    public companion object Companion: n1_2 {
        @JvmField
        public val kClass: KClass<ProfilePaymentOptionRealmEntity> = ProfilePaymentOptionRealmEntity::class

        @JvmField
        public val className: String = "ProfilePaymentOptionRealmEntity"

        /**
         * Ten entries, in the same order as the schema list in b(): id and enabled first, then the
         * rest. The map is typed for this class and cast to the jm0.g_2 form without a check, so
         * every value added must be an accessor of this class, and its key must match the name
         * used in the property's readValue and writeValue calls.
         */
        @JvmField
        public val propertyRefs: Map<String, KMutableProperty1<jm0.g_2, Any?>> = mapOf<String, KMutableProperty1<ProfilePaymentOptionRealmEntity, Any?>>("id" to IdProperty.instance as KMutableProperty1<ProfilePaymentOptionRealmEntity, Any?>, "enabled" to EnabledProperty.instance as KMutableProperty1<ProfilePaymentOptionRealmEntity, Any?>, "checkoutTitle" to CheckoutTitleProperty.instance as KMutableProperty1<ProfilePaymentOptionRealmEntity, Any?>, "checkoutDescription" to CheckoutDescriptionProperty.instance as KMutableProperty1<ProfilePaymentOptionRealmEntity, Any?>, "paymentProcessorId" to PaymentProcessorIdProperty.instance as KMutableProperty1<ProfilePaymentOptionRealmEntity, Any?>, "paymentProcessorTitle" to PaymentProcessorTitleProperty.instance as KMutableProperty1<ProfilePaymentOptionRealmEntity, Any?>, "orderBy" to OrderByProperty.instance as KMutableProperty1<ProfilePaymentOptionRealmEntity, Any?>, "appClientId" to AppClientIdProperty.instance as KMutableProperty1<ProfilePaymentOptionRealmEntity, Any?>, "customerInstructionsTitle" to CustomerInstructionsTitleProperty.instance as KMutableProperty1<ProfilePaymentOptionRealmEntity, Any?>, "customerInstructions" to CustomerInstructionsProperty.instance as KMutableProperty1<ProfilePaymentOptionRealmEntity, Any?>) as Map<String, KMutableProperty1<jm0.g_2, Any?>>

        /**
         * Returned by a(); every instance of the class shares this single policy value.
         */
        @JvmField
        public val updatePolicy: im0.d_2 = im0.d_2.STANDARD

        public override fun a(): im0.d_2 {
            return updatePolicy
        }

        /**
         * A new schema description is built on every call, with a class key taken from r_2.c().
         */
        public override fun b(): cm0.g_2 {
            val classKey = r_2.c()
            // The name here must stay equal to className and to the class name used elsewhere in
            // the companion.
            val objectInfo: ClassInfo = ClassInfo("ProfilePaymentOptionRealmEntity", "", 10L, 0L, classKey, 0)
            // Type by entry: orderBy is INT and enabled is BOOL, and every other entry is STRING;
            // none is a collection. Only the orderBy entry passes true as its fifth argument. When
            // adding a field, add it here, in propertyRefs and as an accessor pair above.
            val properties: List<PropertyInfo> = listOf(cm0.e_2.a("id", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false), cm0.e_2.a("enabled", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false), cm0.e_2.a("checkoutTitle", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false), cm0.e_2.a("checkoutDescription", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false), cm0.e_2.a("paymentProcessorId", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false), cm0.e_2.a("paymentProcessorTitle", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false), cm0.e_2.a("orderBy", PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, true, false, false), cm0.e_2.a("appClientId", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false), cm0.e_2.a("customerInstructionsTitle", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false), cm0.e_2.a("customerInstructions", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false))

            return cm0.g_2(objectInfo, properties)
        }

        /**
         * Same string as the ClassInfo name in b().
         */
        public override fun c(): String {
            return className
        }

        /**
         * The KClass stored once in kClass, not looked up again on each call.
         */
        public override fun d(): KClass<ProfilePaymentOptionRealmEntity> {
            return kClass
        }

        /**
         * Returns the same map instance on every call, not a copy.
         */
        public override fun e(): Map<String, KMutableProperty1<jm0.g_2, Any?>> {
            return propertyRefs
        }

        /**
         * Returns an unmanaged instance: its reference is null, so its properties start from their
         * initializers, for example orderBy null and enabled false.
         */
        public override fun f(): Any {
            return ProfilePaymentOptionRealmEntity()
        }

        // the class has no primary key
        public override fun g(): KMutableProperty1<ProfilePaymentOptionRealmEntity, Any?>? {
            return null
        }
    }
}
