// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only and it accepts the app's entities only through its compiler plugin. This is the
// store behind the stand-in: one in-memory store per realm file path, holding the model instances themselves, with
// live reads inside writes, frozen copies outside them, writes that roll back on an exception, deletes, primary
// keys, the schema read by reflection, and migrations run through dynamic views.
package io.realm.kotlin

import io.realm.kotlin.dynamic.DynamicMutableRealm
import io.realm.kotlin.dynamic.DynamicRealm
import io.realm.kotlin.dynamic.StandInDynamicMutableRealm
import io.realm.kotlin.dynamic.StandInDynamicRealm
import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.migration.AutomaticSchemaMigration
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.StandInQuery
import io.realm.kotlin.query.StandInResults
import io.realm.kotlin.schema.RealmSchema
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.TypedRealmObject
import java.io.File
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.reflect.KClass
import kotlin.reflect.full.memberProperties

/** Which realm holds a stored object, and whether it is a live object or a frozen copy of one. */
object StandInRegistry {
    internal class State(val store: Store, val realm: TypedRealm, val frozen: Boolean, val version: Long?, val origin: Any?) {
        @Volatile
        var deleted = false
    }

    private class Key(obj: Any, queue: ReferenceQueue<Any>?) : WeakReference<Any>(obj, queue) {
        private val hash = System.identityHashCode(obj)
        override fun hashCode(): Int = hash
        override fun equals(other: Any?): Boolean =
            other === this || (other is Key && get().let { it != null && it === other.get() })
    }

    private val queue = ReferenceQueue<Any>()
    private val states = HashMap<Key, State>()

    internal fun register(obj: Any, state: State) = synchronized(states) {
        while (true) states.remove(queue.poll() ?: break)
        states[Key(obj, queue)] = state
    }

    internal fun stateOf(obj: Any): State? = synchronized(states) { states[Key(obj, null)] }

    /** The live stored object behind [obj] (itself, or the object that it is a frozen copy of). */
    internal fun liveOf(obj: Any): Any? = stateOf(obj)?.let { if (it.frozen) it.origin else obj }

    fun realmOf(obj: Any): TypedRealm? = stateOf(obj)?.realm

    /** The stored object that [obj] shows: the live object behind a frozen copy, else [obj] itself (a row's identity). */
    fun originOf(obj: Any): Any = liveOf(obj) ?: obj

    fun isManaged(obj: Any): Boolean = stateOf(obj) != null

    fun isFrozen(obj: Any): Boolean = stateOf(obj)?.frozen ?: false

    fun isValid(obj: Any): Boolean = stateOf(obj)?.let { !it.deleted && (!it.frozen || !it.realm.isClosed()) } ?: false

    fun versionOf(obj: Any): VersionId? = stateOf(obj)?.let { VersionId(it.version ?: it.store.version) }

    /** Drops the store at [path] and its files, unless a realm on it is open (then false). */
    fun deleteFiles(path: String): Boolean = StandInStore.deleteFiles(path)
}

/** A model class as the store sees it: its persisted fields, primary key and kind, read by reflection. */
internal class ClassInfo private constructor(val type: Class<*>) {
    val name: String
    val fields: List<Field>
    val byName: Map<String, Field>
    val primaryKey: Field?
    val embedded: Boolean = EmbeddedRealmObject::class.java.isAssignableFrom(type)

    init {
        val companion = try {
            type.getDeclaredField("Companion").apply { isAccessible = true }.get(null)
        } catch (e: Exception) {
            null
        }
        fun companionValue(getter: String): Any? = try {
            companion?.javaClass?.getMethod(getter)?.invoke(companion)
        } catch (e: Exception) {
            null
        }
        name = companionValue("getIo_realm_kotlin_className") as? String ?: type.simpleName
        val ignored = HashSet<String>()
        val keys = HashSet<String>()
        try {
            for (property in type.kotlin.memberProperties) {
                val names = property.annotations.map { it.annotationClass.java.simpleName }
                if ("Ignore" in names) ignored += property.name
                if ("PrimaryKey" in names) keys += property.name
            }
        } catch (e: Throwable) {
            // Classes without Kotlin metadata are read from their fields alone.
        }
        val found = ArrayList<Field>()
        var current: Class<*>? = type
        while (current != null && current != Any::class.java) {
            for (field in current.declaredFields) {
                val modifiers = field.modifiers
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || Modifier.isFinal(modifiers)) continue
                if (field.isSynthetic || field.name == "io_realm_kotlin_objectReference" || field.name in ignored) continue
                if (field.name.endsWith("\$delegate")) continue
                if (field.annotations.any { it.annotationClass.java.simpleName == "Ignore" }) continue
                if (field.annotations.any { it.annotationClass.java.simpleName == "PrimaryKey" }) keys += field.name
                field.isAccessible = true
                found += field
            }
            current = current.superclass
        }
        fields = found
        byName = found.associateBy { it.name }
        val companionKey = (companionValue("getIo_realm_kotlin_primaryKey") as? kotlin.reflect.KProperty<*>)?.name
        primaryKey = found.firstOrNull { it.name in keys } ?: companionKey?.let { byName[it] }
    }

    fun newInstance(): Any = type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()

    fun field(name: String): Field =
        byName[name] ?: throw IllegalArgumentException("Schema for type '${this.name}' doesn't contain a property named '$name'")

    companion object {
        private val cache = ConcurrentHashMap<Class<*>, ClassInfo>()
        fun of(type: Class<*>): ClassInfo = cache.getOrPut(type) { ClassInfo(type) }
    }
}

/** One realm file's data: the stored objects of each class, the schema version, the key and the version count. */
internal class Store(val path: String) {
    val lock = ReentrantLock()
    var key: ByteArray? = null
    var schemaVersion = 0L
    @Volatile
    var version = 0L
    var openInstances = 0
    val objects = LinkedHashMap<Class<*>, MutableList<Any>>()
    val names = LinkedHashMap<String, Class<*>>()
    val liveRealm: StandInMutableRealm by lazy { StandInMutableRealm(this, StandInConfiguration(path, File(path).name, emptySet(), schemaVersion, null, false, null)) }
    private var created: MutableList<Any>? = null

    fun objectsOf(type: Class<*>): MutableList<Any> = objects.getOrPut(type) { ArrayList() }

    /** Primary key -> stored object, per class; dropped after deletes and rollbacks and built again on use. */
    private val keyIndex = HashMap<Class<*>, HashMap<Any?, Any>>()

    private fun indexOf(type: Class<*>, key: Field): HashMap<Any?, Any> =
        keyIndex.getOrPut(type) { objectsOf(type).associateByTo(HashMap()) { key.get(it) } }

    /** The stored object of [type] (none or one) whose primary key [name] is [value], through the key index; null when [name] is no primary key of [value]'s type. */
    fun withKey(type: Class<*>, name: String, value: Any): List<Any>? {
        val key = ClassInfo.of(type).primaryKey?.takeIf { it.name == name && it.type.kotlin.javaObjectType == value.javaClass } ?: return null
        return listOfNotNull(indexOf(type, key)[value])
    }

    fun addSchema(classes: Collection<KClass<*>>) {
        for (kclass in classes) names[ClassInfo.of(kclass.java).name] = kclass.java
    }

    fun typeNamed(name: String): Class<*>? = names[name] ?: objects.keys.firstOrNull { ClassInfo.of(it).name == name }

    fun register(obj: Any) {
        StandInRegistry.register(obj, StandInRegistry.State(this, liveRealm, false, null, null))
        created?.add(obj)
    }

    /** Runs [block] as one transaction: the version moves on when it returns; an exception restores the data. */
    fun <R> write(block: () -> R): R = lock.withLock {
        keyIndex.clear()
        val snapshot = Snapshot()
        val outer = created
        created = ArrayList()
        try {
            val result = block()
            version++
            result
        } catch (e: Throwable) {
            snapshot.restore()
            keyIndex.clear()
            created?.forEach { StandInRegistry.stateOf(it)?.deleted = true }
            throw e
        } finally {
            created = outer
        }
    }

    /** The field values and collection contents of every stored object, to put back when a write fails. */
    private inner class Snapshot {
        private val lists = objects.mapValues { ArrayList(it.value) }
        private val values = IdentityHashMap<Any, Array<Any?>>()
        private val collections = IdentityHashMap<Any, Any>()

        init {
            objects.values.forEach { list -> list.forEach(::capture) }
        }

        private fun capture(obj: Any) {
            if (values.containsKey(obj)) return
            val info = ClassInfo.of(obj.javaClass)
            val row = Array(info.fields.size) { info.fields[it].get(obj) }
            values[obj] = row
            for (value in row) captureValue(value)
        }

        private fun captureValue(value: Any?) {
            when (value) {
                is EmbeddedRealmObject -> capture(value)
                is MutableList<*> -> if (!collections.containsKey(value)) {
                    collections[value] = ArrayList(value)
                    value.forEach { if (it is EmbeddedRealmObject) capture(it) }
                }
                is MutableMap<*, *> -> if (!collections.containsKey(value)) {
                    collections[value] = LinkedHashMap(value)
                    value.values.forEach { if (it is EmbeddedRealmObject) capture(it) }
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun restore() {
            objects.clear()
            lists.forEach { (type, list) -> objects[type] = ArrayList(list) }
            values.forEach { (obj, row) ->
                ClassInfo.of(obj.javaClass).fields.forEachIndexed { i, field -> field.set(obj, row[i]) }
                StandInRegistry.stateOf(obj)?.deleted = false
            }
            collections.forEach { (collection, copy) ->
                when (collection) {
                    is MutableList<*> -> (collection as MutableList<Any?>).run { clear(); addAll(copy as List<Any?>) }
                    is MutableMap<*, *> -> (collection as MutableMap<Any?, Any?>).run { clear(); putAll(copy as Map<Any?, Any?>) }
                }
            }
        }
    }

    // ---- copying into the store ----

    /** Stores [source] and what it links to, or updates the stored objects of the same primary key under ALL. */
    fun copyIn(source: Any, policy: UpdatePolicy, cache: IdentityHashMap<Any, Any> = IdentityHashMap()): Any {
        cache[source]?.let { return it }
        val state = StandInRegistry.stateOf(source)
        if (state != null && state.store === this) {
            // Here a frozen copy from this store stands for its live object, so copying it in
            // returns that live object. The SDK's copyToRealm instead throws
            // IllegalArgumentException when the object graph contains an object from a previous
            // version.
            val live = if (state.frozen) state.origin else source
            if (live != null && StandInRegistry.stateOf(live)?.deleted == false) return live
        }
        val info = ClassInfo.of(source.javaClass)
        if (info.embedded) return copyEmbedded(source, policy, cache)
        val stored = objectsOf(source.javaClass)
        val key = info.primaryKey
        val existing = key?.let { pk -> indexOf(source.javaClass, pk)[pk.get(source)] }
        if (existing != null && policy == UpdatePolicy.ERROR) {
            throw IllegalArgumentException(
                "Attempting to create an object of type '${info.name}' with an existing primary key value '${key.get(source)}'."
            )
        }
        val target = existing ?: info.newInstance()
        cache[source] = target
        if (existing == null) {
            stored += target
            register(target)
        }
        for (field in info.fields) field.set(target, copyValueIn(field.get(source), policy, cache))
        if (existing == null && key != null) indexOf(source.javaClass, key)[key.get(target)] = target
        return target
    }

    private fun copyEmbedded(source: Any, policy: UpdatePolicy, cache: IdentityHashMap<Any, Any>): Any {
        val info = ClassInfo.of(source.javaClass)
        val target = info.newInstance()
        cache[source] = target
        register(target)
        for (field in info.fields) field.set(target, copyValueIn(field.get(source), policy, cache))
        return target
    }

    private fun copyValueIn(value: Any?, policy: UpdatePolicy, cache: IdentityHashMap<Any, Any>): Any? = when (value) {
        is EmbeddedRealmObject -> cache[value] ?: copyEmbedded(value, policy, cache)
        is BaseRealmObject -> copyIn(value, policy, cache)
        else -> copyCollection(value) { copyValueIn(it, policy, cache) }
    }

    // ---- deleting ----

    /** Deletes [targets] (live or frozen copies of live objects), their embedded objects, and the links to them. */
    fun delete(targets: Collection<Any>) {
        val gone = java.util.Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
        for (target in targets) {
            // Frozen copies are accepted here and delete the live object behind them. The SDK only
            // deletes live objects and throws IllegalArgumentException for a frozen one, which
            // must first be turned live with findLatest.
            val live = StandInRegistry.liveOf(target)
                ?: throw IllegalArgumentException("Cannot delete unmanaged object")
            if (gone.add(live)) markDeleted(live)
        }
        if (gone.isEmpty()) return
        keyIndex.clear()
        for ((_, list) in objects) list.removeAll { it in gone }
        val seen = java.util.Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
        objects.values.forEach { list -> list.forEach { unlink(it, gone, seen) } }
    }

    private fun markDeleted(obj: Any) {
        StandInRegistry.stateOf(obj)?.deleted = true
        for (field in ClassInfo.of(obj.javaClass).fields) {
            when (val value = field.get(obj)) {
                is EmbeddedRealmObject -> markDeleted(value)
                is Collection<*> -> value.forEach { if (it is EmbeddedRealmObject) markDeleted(it) }
                is Map<*, *> -> value.values.forEach { if (it is EmbeddedRealmObject) markDeleted(it) }
            }
        }
    }

    private fun unlink(obj: Any, gone: Set<Any>, seen: MutableSet<Any>) {
        if (!seen.add(obj)) return
        for (field in ClassInfo.of(obj.javaClass).fields) {
            when (val value = field.get(obj)) {
                null -> {}
                is BaseRealmObject -> if (value in gone) field.set(obj, null) else if (value is EmbeddedRealmObject) unlink(value, gone, seen)
                is MutableList<*> -> {
                    value.removeAll { it != null && it in gone }
                    value.forEach { if (it is EmbeddedRealmObject) unlink(it, gone, seen) }
                }
                is MutableMap<*, *> -> {
                    value.entries.forEach { entry -> if (entry.value?.let { it in gone } == true) (entry as MutableMap.MutableEntry<Any?, Any?>).setValue(null) }
                    value.values.forEach { if (it is EmbeddedRealmObject) unlink(it, gone, seen) }
                }
            }
        }
    }

    fun deleteAll() {
        delete(objects.values.flatMap { it })
        objects.clear()
    }
}

/** A copy of a collection value (list, dictionary, bytes) with its elements mapped; other values are returned as they are. */
internal fun copyCollection(value: Any?, element: (Any?) -> Any?): Any? = when (value) {
    is ByteArray -> value.copyOf()
    is Map<*, *> -> realmDictionaryOf<Any?>().also { map -> value.forEach { (k, v) -> map[k as String] = element(v) } }
    is Collection<*> -> realmListOf<Any?>().also { list -> value.forEach { list.add(element(it)) } }
    else -> value
}

/** Frozen copies of live objects, registered as managed by [realm] at the store's current version. */
internal fun Store.freeze(live: Any, realm: TypedRealm, cache: IdentityHashMap<Any, Any> = IdentityHashMap()): Any {
    cache[live]?.let { return it }
    val info = ClassInfo.of(live.javaClass)
    val copy = info.newInstance()
    cache[live] = copy
    StandInRegistry.register(copy, StandInRegistry.State(this, realm, true, version, live))
    for (field in info.fields) {
        field.set(copy, freezeValue(field.get(live), realm, cache))
    }
    return copy
}

private fun Store.freezeValue(value: Any?, realm: TypedRealm, cache: IdentityHashMap<Any, Any>): Any? =
    if (value is BaseRealmObject) freeze(value, realm, cache) else copyCollection(value) { freezeValue(it, realm, cache) }

/** An unmanaged copy of [obj], following links [depth] levels deep (deeper links are null, deeper lists empty). */
internal fun detach(obj: Any, depth: UInt, cache: IdentityHashMap<Any, Any> = IdentityHashMap()): Any {
    cache[obj]?.let { return it }
    val info = ClassInfo.of(obj.javaClass)
    val copy = info.newInstance()
    cache[obj] = copy
    for (field in info.fields) field.set(copy, detachValue(field.get(obj), depth, cache))
    return copy
}

/**
 * At depth 0 a list holding objects comes back empty. A dictionary goes to the last branch instead
 * and keeps its keys with null values. The SDK's copyFromRealm returns every collection of objects
 * beyond the depth empty, dictionaries included.
 */
private fun detachValue(value: Any?, depth: UInt, cache: IdentityHashMap<Any, Any>): Any? = when (value) {
    is BaseRealmObject -> if (depth == 0u) null else detach(value, depth - 1u, cache)
    is Collection<*> -> if (depth == 0u && value.any { it is BaseRealmObject }) realmListOf<Any?>()
        else copyCollection(value) { detachValue(it, if (depth == 0u) 0u else depth - 1u, cache) }
    else -> copyCollection(value) { detachValue(it, if (depth == 0u) 0u else depth - 1u, cache) }
}

internal fun checkManaged(obj: Any): Any {
    require(StandInRegistry.isManaged(obj)) { "This object is unmanaged. Only managed objects can be copied." }
    return obj
}

/** The realms of one store: reads, copies out, schema. */
internal abstract class StandInBaseRealm(val store: Store, override val configuration: Configuration) : TypedRealm {
    /** The objects that queries of this realm return: live ones in a write, frozen copies outside. */
    abstract fun present(live: List<Any>): List<Any>

    override fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> =
        StandInQuery<T>(this, clazz.java).query(query, *args)

    override fun <T : TypedRealmObject> copyFromRealm(obj: T, depth: UInt): T {
        @Suppress("UNCHECKED_CAST")
        return detach(checkManaged(obj), depth) as T
    }

    override fun <T : TypedRealmObject> copyFromRealm(collection: Iterable<T>, depth: UInt): List<T> {
        val cache = IdentityHashMap<Any, Any>()
        @Suppress("UNCHECKED_CAST")
        return collection.map { detach(checkManaged(it), depth, cache) as T }
    }

    override fun schema(): RealmSchema = StandInSchema(store.names.keys.toSet())

    override fun schemaVersion(): Long = store.schemaVersion

    override fun version(): VersionId = VersionId(store.version)
}

internal class StandInRealm(store: Store, configuration: Configuration) : StandInBaseRealm(store, configuration), Realm {
    @Volatile
    private var closed = false

    override fun present(live: List<Any>): List<Any> {
        val cache = IdentityHashMap<Any, Any>()
        return live.map { store.freeze(it, this, cache) }
    }

    override fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> {
        check(!closed) { "Realm has been closed and is no longer accessible: ${configuration.path}" }
        return super.query(clazz, query, *args)
    }

    override fun <R> writeBlocking(block: MutableRealm.() -> R): R {
        check(!closed) { "Realm has been closed and is no longer accessible: ${configuration.path}" }
        return store.lock.withLock {
            val result = store.write { StandInMutableRealm(store, configuration).block() }
            when {
                // What a write returns leaves it frozen, as the realm's reads are.
                result is BaseRealmObject && StandInRegistry.stateOf(result)?.let { !it.frozen && !it.deleted } == true ->
                    @Suppress("UNCHECKED_CAST") (store.freeze(result, this) as R)
                result is StandInResults<*> -> @Suppress("UNCHECKED_CAST") (result.frozenIn(this) as R)
                else -> result
            }
        }
    }

    override fun close() {
        synchronized(StandInStore) {
            if (!closed) {
                closed = true
                store.openInstances--
            }
        }
    }

    override fun isClosed(): Boolean = closed
}

internal class StandInMutableRealm(store: Store, configuration: Configuration) : StandInBaseRealm(store, configuration), MutableRealm {
    override fun present(live: List<Any>): List<Any> = live

    override fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> =
        super.query(clazz, query, *args)

    @Suppress("UNCHECKED_CAST")
    override fun <T : BaseRealmObject> findLatest(obj: T): T? =
        StandInRegistry.liveOf(obj)?.takeIf { StandInRegistry.stateOf(it)?.deleted == false } as T?

    @Suppress("UNCHECKED_CAST")
    override fun <T : RealmObject> copyToRealm(instance: T, updatePolicy: UpdatePolicy): T =
        store.lock.withLock { store.copyIn(instance, updatePolicy) as T }

    override fun delete(deleteable: Deleteable) = store.lock.withLock {
        when (deleteable) {
            is StandInQuery<*> -> store.delete(deleteable.matches())
            is io.realm.kotlin.query.RealmSingleQuery<*> -> deleteable.find()?.let { store.delete(listOf(it)) } ?: Unit
            is BaseRealmObject -> store.delete(listOf(deleteable))
            is Collection<*> -> {
                store.delete(deleteable.filterIsInstance<BaseRealmObject>())
                if (deleteable is MutableCollection<*> && deleteable !is StandInResults<*>) deleteable.clear()
            }
            else -> throw IllegalArgumentException("Cannot delete $deleteable")
        }
    }

    override fun deleteAll() = store.lock.withLock { store.deleteAll() }

    override fun <T : TypedRealmObject> delete(schemaClass: KClass<T>) = store.lock.withLock {
        store.delete(ArrayList(store.objectsOf(schemaClass.java)))
    }

    override fun isClosed(): Boolean = false
}

/** The names of a store's classes, as a realm's schema answers them. */
internal class StandInSchema(private val names: Set<String>) : RealmSchema {
    override fun get(className: String): io.realm.kotlin.schema.RealmClass? =
        if (className in names) StandInRealmClass(className) else null
}

internal class StandInRealmClass(val name: String) : io.realm.kotlin.schema.RealmClass

/** The stores of the process, one per realm file path. */
internal object StandInStore {
    private val stores = HashMap<String, Store>()

    private fun canonical(path: String): String = File(path).canonicalPath

    fun open(configuration: Configuration): Realm = synchronized(this) {
        val path = canonical(configuration.path)
        val file = File(configuration.path)
        var store = stores[path]
        // A file deleted while no realm was open on it takes its data along.
        if (store != null && store.openInstances == 0 && !file.exists()) {
            stores.remove(path)
            store = null
        }
        val key = configuration.encryptionKey
        if (store == null) {
            store = Store(path).also {
                it.key = key?.copyOf()
                it.schemaVersion = configuration.schemaVersion
                it.addSchema(configuration.schema)
            }
        } else {
            if (!(store.key?.contentEquals(key) ?: (key == null))) {
                throw IllegalStateException("[RLM_ERR_INVALID_DATABASE]: Failed to open Realm file at path '${configuration.path}': Realm file decryption failed")
            }
            if (configuration.schemaVersion < store.schemaVersion) {
                throw IllegalStateException(
                    "[RLM_ERR_INVALID_SCHEMA_CHANGE]: Provided schema version ${configuration.schemaVersion} is less than last set version ${store.schemaVersion}."
                )
            }
            if (configuration.schemaVersion > store.schemaVersion) migrate(store, configuration) else store.addSchema(configuration.schema)
        }
        file.absoluteFile.parentFile?.mkdirs()
        // Only an empty file is created. The objects live in this process's memory and are lost
        // when it ends, unlike the SDK, which keeps them in the file for later processes.
        if (!file.exists()) file.createNewFile()
        stores[path] = store
        store.openInstances++
        StandInRealm(store, configuration)
    }

    /** Moves [store] to the configuration's schema version: clears it or runs the configured migration. */
    private fun migrate(store: Store, configuration: Configuration) {
        val deleteIfNeeded = (configuration as? RealmConfiguration)?.deleteRealmIfMigrationNeeded ?: false
        val migration = (configuration as? StandInConfiguration)?.migration as? AutomaticSchemaMigration
        store.lock.withLock {
            if (deleteIfNeeded) {
                store.write { store.deleteAll() }
                store.addSchema(configuration.schema)
            } else if (migration != null) {
                val oldNames = store.names.keys.toSet()
                val oldVersion = store.schemaVersion
                val oldRealm = StandInDynamicRealm(store, oldNames, oldVersion)
                store.addSchema(configuration.schema)
                store.write {
                    val newRealm = StandInDynamicMutableRealm(store, store.names.keys.toSet(), configuration.schemaVersion)
                    migration.migrate(object : AutomaticSchemaMigration.MigrationContext {
                        override val oldRealm: DynamicRealm = oldRealm
                        override val newRealm: DynamicMutableRealm = newRealm
                        override fun enumerate(
                            className: String,
                            block: (oldObject: io.realm.kotlin.dynamic.DynamicRealmObject, newObject: io.realm.kotlin.dynamic.DynamicMutableRealmObject?) -> Unit,
                        ) = oldRealm.enumerate(className, newRealm, block)
                    })
                }
            } else {
                store.addSchema(configuration.schema)
            }
            store.schemaVersion = configuration.schemaVersion
        }
    }

    fun deleteFiles(path: String): Boolean = synchronized(this) {
        val key = canonical(path)
        val store = stores[key]
        if (store != null && store.openInstances > 0) return false
        stores.remove(key)
        listOf("", ".lock", ".note", ".management").forEach { File(path + it).let { f -> if (f.isDirectory) f.deleteRecursively() else f.delete() } }
        true
    }
}
