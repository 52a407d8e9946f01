// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only and it accepts the app's entities only through its compiler plugin. Queries and
// their results, run over the in-memory store (the query language is read in Rql.kt).
package io.realm.kotlin.query

import io.realm.kotlin.Deleteable
import io.realm.kotlin.Versioned
import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KClass

enum class Sort { ASCENDING, DESCENDING }

interface RealmElementQuery<T : BaseRealmObject> : Deleteable {
    fun find(): RealmResults<T>
}

interface RealmQuery<T : BaseRealmObject> : RealmElementQuery<T> {
    fun query(filter: String, vararg arguments: Any?): RealmQuery<T>
    fun sort(property: String, sortOrder: Sort = Sort.ASCENDING): RealmQuery<T>
    fun sort(propertyAndSortOrder: Pair<String, Sort>, vararg additionalPropertiesAndOrders: Pair<String, Sort>): RealmQuery<T>
    fun distinct(property: String, vararg extraProperties: String): RealmQuery<T>
    fun limit(limit: Int): RealmQuery<T>
    fun first(): RealmSingleQuery<T>
    fun <T : Any> min(property: String, type: KClass<T>): RealmScalarNullableQuery<T>
    fun <T : Any> max(property: String, type: KClass<T>): RealmScalarNullableQuery<T>
    fun <T : Any> sum(property: String, type: KClass<T>): RealmScalarQuery<T>
    fun count(): RealmScalarQuery<Long>
    fun description(): String
}

interface RealmResults<T : BaseRealmObject> : List<T>, Deleteable, Versioned {
    fun query(query: String, vararg args: Any?): RealmQuery<T>
}

interface RealmSingleQuery<T : BaseRealmObject> : Deleteable {
    fun find(): T?
}

interface RealmScalarQuery<T> {
    fun find(): T
}

interface RealmScalarNullableQuery<T> : RealmScalarQuery<T?>
