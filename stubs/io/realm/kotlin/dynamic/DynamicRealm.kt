// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only and it accepts the app's entities only through its compiler plugin. The dynamic
// views that a migration reads and writes: objects by class name and properties by name, over the in-memory store
// (the old realm is a copy taken when the migration starts; the new realm is the store itself).
package io.realm.kotlin.dynamic

import io.realm.kotlin.BaseRealm
import io.realm.kotlin.ClassInfo
import io.realm.kotlin.Configuration
import io.realm.kotlin.Deleteable
import io.realm.kotlin.StandInSchema
import io.realm.kotlin.Store
import io.realm.kotlin.VersionId
import io.realm.kotlin.detach
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.query.Rql
import io.realm.kotlin.schema.RealmSchema
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmList
import java.util.IdentityHashMap
import kotlin.reflect.KClass

/**
 * Gives migrations name-based views of the in-memory store. StandInDynamicRealm detaches its
 * copies when it is constructed, so it must be built before the migration changes anything.
 * StandInDynamicMutableRealm and the mutable objects write straight into the store's own
 * instances.
 */
interface DynamicRealm : BaseRealm

interface DynamicMutableRealm : DynamicRealm {
    fun delete(deleteable: Deleteable)
    fun delete(className: String)
    fun deleteAll()
}

interface DynamicRealmObject : BaseRealmObject {
    val type: String
    fun <T : Any> getValue(propertyName: String, clazz: KClass<T>): T
    fun <T : Any> getNullableValue(propertyName: String, clazz: KClass<T>): T?
    fun getObject(propertyName: String): DynamicRealmObject?
    fun <T : Any> getValueList(propertyName: String, clazz: KClass<T>): RealmList<T>
    fun <T : Any> getNullableValueList(propertyName: String, clazz: KClass<T>): RealmList<T?>
    fun getObjectList(propertyName: String): RealmList<out DynamicRealmObject>
}

interface DynamicMutableRealmObject : DynamicRealmObject {
    override fun getObject(propertyName: String): DynamicMutableRealmObject?
    override fun getObjectList(propertyName: String): RealmList<DynamicMutableRealmObject>
    fun <T> set(propertyName: String, value: T): DynamicMutableRealmObject
    fun set(vararg propertyValues: Pair<String, Any?>): DynamicMutableRealmObject
}

/** A stored object seen through its property names. */
internal open class StandInDynamicObject(internal val target: Any) : DynamicRealmObject {
    private val info = ClassInfo.of(target.javaClass)

    override val type: String get() = info.name

    protected fun raw(propertyName: String): Any? = info.field(propertyName).get(target)

    override fun <T : Any> getValue(propertyName: String, clazz: KClass<T>): T =
        getNullableValue(propertyName, clazz)
            ?: throw IllegalArgumentException("Trying to access property '$type.$propertyName' as non-nullable but it is null")

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getNullableValue(propertyName: String, clazz: KClass<T>): T? {
        val value = raw(propertyName) ?: return null
        require(value !is Collection<*> && value !is Map<*, *>) { "Property '$type.$propertyName' is a collection" }
        return if (value is Number) Rql.convert(value, clazz) else value as T
    }

    override fun getObject(propertyName: String): DynamicRealmObject? = raw(propertyName)?.let(::wrap)

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getValueList(propertyName: String, clazz: KClass<T>): RealmList<T> {
        val list = raw(propertyName) as? RealmList<T>
            ?: throw IllegalArgumentException("Property '$type.$propertyName' is not a list")
        require(list.none { it == null }) { "Property '$type.$propertyName' holds null values" }
        return list
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getNullableValueList(propertyName: String, clazz: KClass<T>): RealmList<T?> =
        raw(propertyName) as? RealmList<T?> ?: throw IllegalArgumentException("Property '$type.$propertyName' is not a list")

    override fun getObjectList(propertyName: String): RealmList<out DynamicRealmObject> =
        realmListOf<DynamicRealmObject>().also { out -> (raw(propertyName) as? Collection<*>)?.forEach { if (it != null) out.add(wrap(it)) } }

    protected open fun wrap(obj: Any): DynamicRealmObject = StandInDynamicObject(obj)
}

internal class StandInDynamicMutableObject(target: Any) : StandInDynamicObject(target), DynamicMutableRealmObject {
    private val info = ClassInfo.of(target.javaClass)

    override fun wrap(obj: Any): DynamicRealmObject = StandInDynamicMutableObject(obj)

    override fun getObject(propertyName: String): DynamicMutableRealmObject? = raw(propertyName)?.let { StandInDynamicMutableObject(it) }

    override fun getObjectList(propertyName: String): RealmList<DynamicMutableRealmObject> =
        realmListOf<DynamicMutableRealmObject>().also { out ->
            (raw(propertyName) as? Collection<*>)?.forEach { if (it != null) out.add(StandInDynamicMutableObject(it)) }
        }

    override fun <T> set(propertyName: String, value: T): DynamicMutableRealmObject {
        val field = info.field(propertyName)
        val stored: Any? = when {
            value is StandInDynamicObject -> value.target
            value is Number -> when (field.type) {
                java.lang.Long.TYPE, java.lang.Long::class.java -> value.toLong()
                java.lang.Integer.TYPE, java.lang.Integer::class.java -> value.toInt()
                java.lang.Double.TYPE, java.lang.Double::class.java -> value.toDouble()
                java.lang.Float.TYPE, java.lang.Float::class.java -> value.toFloat()
                java.lang.Short.TYPE, java.lang.Short::class.java -> value.toShort()
                else -> value
            }
            else -> value
        }
        if (stored == null && field.type.isPrimitive) {
            throw IllegalArgumentException("Property '$type.$propertyName' of type '${field.type}' cannot be null")
        }
        val current = field.get(target)
        if (current is MutableCollection<*> && stored is Collection<*>) {
            @Suppress("UNCHECKED_CAST")
            (current as MutableCollection<Any?>).run { val copy = stored.toList(); clear(); addAll(copy) }
        } else {
            field.set(target, stored)
        }
        return this
    }

    override fun set(vararg propertyValues: Pair<String, Any?>): DynamicMutableRealmObject {
        propertyValues.forEach { (name, value) -> set(name, value) }
        return this
    }
}

/** The realm before a migration: copies of the stored objects taken when the migration starts. */
internal class StandInDynamicRealm(private val store: Store, private val names: Set<String>, private val version: Long) : DynamicRealm {
    private val copies = IdentityHashMap<Any, Any>().also { copies ->
        val cache = IdentityHashMap<Any, Any>()
        store.objects.values.forEach { list -> list.forEach { copies[it] = detach(it, UInt.MAX_VALUE, cache) } }
    }

    override val configuration: Configuration get() = store.liveRealm.configuration
    override fun schema(): RealmSchema = StandInSchema(names)
    override fun schemaVersion(): Long = version
    override fun isClosed(): Boolean = false
    override fun version(): VersionId = VersionId(store.version)

    /** Calls [block] with each object of [className] as it was and as it is now (null once deleted). */
    fun enumerate(className: String, newRealm: DynamicMutableRealm, block: (DynamicRealmObject, DynamicMutableRealmObject?) -> Unit) {
        val type = store.typeNamed(className) ?: return
        // Only objects still in the store when enumerate runs are visited, and objects created
        // during the migration are skipped because they have no copy. So an object deleted before
        // this call is never passed, and null reaches the block only for an object that an earlier
        // callback deleted. Realm Kotlin's enumerate differs: it walks the old realm and passes
        // null as the new object for any deleted one.
        for (live in ArrayList(store.objects[type] ?: emptyList<Any>())) {
            val old = copies[live] ?: continue
            val alive = store.objects[type]?.any { it === live } == true
            block(StandInDynamicObject(old), if (alive) StandInDynamicMutableObject(live) else null)
        }
    }
}

/** The realm that a migration changes: the store itself. */
internal class StandInDynamicMutableRealm(private val store: Store, private val names: Set<String>, private val version: Long) : DynamicMutableRealm {
    override val configuration: Configuration get() = store.liveRealm.configuration
    override fun schema(): RealmSchema = StandInSchema(names)
    override fun schemaVersion(): Long = version
    override fun isClosed(): Boolean = false
    override fun version(): VersionId = VersionId(store.version)

    override fun delete(deleteable: Deleteable) {
        when (deleteable) {
            is StandInDynamicObject -> store.delete(listOf(deleteable.target))
            is Collection<*> -> store.delete(deleteable.filterIsInstance<StandInDynamicObject>().map { it.target })
            else -> throw IllegalArgumentException("Cannot delete $deleteable")
        }
    }

    /** Deletes every object of [className]; a class that the store never held has none to delete. */
    override fun delete(className: String) {
        val type = store.typeNamed(className) ?: return
        store.delete(ArrayList(store.objectsOf(type)))
    }

    override fun deleteAll() = store.deleteAll()
}
