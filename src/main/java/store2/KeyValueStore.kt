/*
 * Contract for a typed key-value store extending ParameterStore: values are read by key and class,
 * directly or as RealmLists, with nullable variants.
 */
package store2

import types.ParameterStore
import io.realm.kotlin.types.RealmList
import kotlin.reflect.KClass

interface KeyValueStore : ParameterStore {

    fun <T : Any> observe(key: String, type: KClass<T>): RealmList<T>

    fun <T : Any> read(key: String, type: KClass<T>): T

    fun <T : Any> observeNullable(key: String, type: KClass<T>): RealmList<T>

    fun <T : Any> readNullable(key: String, type: KClass<T>): T?

    fun getRepository(): RealmList<*>
}
