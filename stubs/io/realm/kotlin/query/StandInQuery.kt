// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only and it accepts the app's entities only through its compiler plugin. A query over
// the objects of one class in the in-memory store: filters, sorting, distinct and limit in the order given,
// results, the first match, count, sum, min and max.
package io.realm.kotlin.query

import io.realm.kotlin.StandInBaseRealm
import io.realm.kotlin.StandInRealm
import io.realm.kotlin.TypedRealm
import io.realm.kotlin.VersionId
import io.realm.kotlin.freeze
import io.realm.kotlin.types.BaseRealmObject
import java.util.IdentityHashMap
import kotlin.concurrent.withLock
import kotlin.reflect.KClass

internal class StandInQuery<T : BaseRealmObject>(
    private val realm: StandInBaseRealm,
    private val type: Class<*>,
    private val steps: List<Rql.Step> = emptyList(),
) : RealmQuery<T> {
    private fun then(vararg more: Rql.Step) = StandInQuery<T>(realm, type, steps + more)

    /** The live objects that match, in order; a leading filter on the primary key is answered by its index, as Realm's is. */
    internal fun matches(): List<Any> = realm.store.lock.withLock {
        val keyed = steps.takeWhile { it is Rql.Step.Filter }
            .firstNotNullOfOrNull { step -> (step as Rql.Step.Filter).key?.let { realm.store.withKey(type, it.first, it.second) } }
        Rql.apply(steps, keyed ?: ArrayList(realm.store.objects[type] ?: emptyList<Any>()))
    }

    override fun query(filter: String, vararg arguments: Any?): RealmQuery<T> = then(*Rql.parse(filter, arguments).toTypedArray())

    override fun sort(property: String, sortOrder: Sort): RealmQuery<T> = then(Rql.Step.SortBy(listOf(property to sortOrder)))

    override fun sort(propertyAndSortOrder: Pair<String, Sort>, vararg additionalPropertiesAndOrders: Pair<String, Sort>): RealmQuery<T> =
        then(Rql.Step.SortBy(listOf(propertyAndSortOrder) + additionalPropertiesAndOrders))

    override fun distinct(property: String, vararg extraProperties: String): RealmQuery<T> =
        then(Rql.Step.Distinct(listOf(property) + extraProperties))

    override fun limit(limit: Int): RealmQuery<T> {
        require(limit > 0) { "Limit must be a positive number: $limit" }
        return then(Rql.Step.Limit(limit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun find(): RealmResults<T> = realm.store.lock.withLock {
        StandInResults(realm.present(matches()) as List<T>, realm, this, realm.store.version)
    }

    override fun first(): RealmSingleQuery<T> = object : RealmSingleQuery<T> {
        @Suppress("UNCHECKED_CAST")
        override fun find(): T? = realm.store.lock.withLock {
            matches().firstOrNull()?.let { realm.present(listOf(it)).first() as T }
        }
    }

    private fun values(property: String): List<Any> = matches().flatMap { Rql.values(it, property) }.filterNotNull()

    override fun <T : Any> min(property: String, type: KClass<T>): RealmScalarNullableQuery<T> = object : RealmScalarNullableQuery<T> {
        override fun find(): T? = values(property).minWithOrNull(Rql::compare)?.let { Rql.convert(it, type) }
    }

    override fun <T : Any> max(property: String, type: KClass<T>): RealmScalarNullableQuery<T> = object : RealmScalarNullableQuery<T> {
        override fun find(): T? = values(property).maxWithOrNull(Rql::compare)?.let { Rql.convert(it, type) }
    }

    override fun <T : Any> sum(property: String, type: KClass<T>): RealmScalarQuery<T> = object : RealmScalarQuery<T> {
        override fun find(): T {
            val numbers = values(property).map { it as? Number ?: throw IllegalArgumentException("Cannot sum '$property': not a number") }
            val total: Number = if (numbers.all { it is Long || it is Int || it is Short || it is Byte }) numbers.sumOf { it.toLong() }
            else numbers.sumOf { it.toDouble() }
            return Rql.convert(total, type)
        }
    }

    override fun count(): RealmScalarQuery<Long> = object : RealmScalarQuery<Long> {
        override fun find(): Long = matches().size.toLong()
    }

    override fun description(): String = steps.joinToString(" ")
}

/** The objects that a query found, at the version it ran at. */
internal class StandInResults<T : BaseRealmObject>(
    private val items: List<T>,
    private val realm: StandInBaseRealm,
    private val source: StandInQuery<T>,
    private val at: Long,
) : AbstractList<T>(), RealmResults<T> {
    override val size: Int get() = items.size
    override fun get(index: Int): T = items[index]
    override fun version(): VersionId = VersionId(at)
    override fun query(query: String, vararg args: Any?): RealmQuery<T> = source.query(query, *args)

    /** These results as a frozen realm reads them. */
    @Suppress("UNCHECKED_CAST")
    internal fun frozenIn(owner: StandInRealm): StandInResults<T> {
        val cache = IdentityHashMap<Any, Any>()
        val frozen = items.map { item -> if (io.realm.kotlin.StandInRegistry.isFrozen(item)) item else owner.store.freeze(item, owner as TypedRealm, cache) as T }
        return StandInResults(frozen, owner, source, owner.store.version)
    }
}
