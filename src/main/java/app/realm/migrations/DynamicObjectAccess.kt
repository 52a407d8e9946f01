package app.realm.migrations

import io.realm.kotlin.dynamic.DynamicMutableRealm
import io.realm.kotlin.dynamic.DynamicRealmObject
import io.realm.kotlin.types.RealmList
import kotlin.reflect.KClass

// How the migration steps read the objects that Realm hands to a migration, under the names that
// the steps call. Realm tells nullable and non-null properties apart and refuses the other kind
// with IllegalArgumentException, so each read tries the non-null form first.

@Suppress("UNCHECKED_CAST")
internal fun <T : Any> DynamicRealmObject.observe(name: String, type: KClass<T>): RealmList<T> =
    try {
        getValueList(name, type)
    } catch (e: IllegalArgumentException) {
        getNullableValueList(name, type) as RealmList<T>
    }

internal fun <T : Any> DynamicRealmObject.observeNullable(name: String, type: KClass<T>): RealmList<T> = observe(name, type)

internal fun <T : Any> DynamicRealmObject.H(name: String, type: KClass<T>): RealmList<T> = observe(name, type)

internal fun <T : Any> DynamicRealmObject.k(name: String, type: KClass<T>): RealmList<T> = observe(name, type)

internal fun <T : Any> DynamicRealmObject.readNullable(name: String, type: KClass<T>): T? =
    try {
        getNullableValue(name, type)
    } catch (e: IllegalArgumentException) {
        getValue(name, type)
    }

@Suppress("UNCHECKED_CAST")
internal fun <T : Any> DynamicRealmObject.read(name: String, type: KClass<T>): T =
    try {
        getValue(name, type)
    } catch (e: IllegalArgumentException) {
        getNullableValue(name, type) as T
    }

internal fun <T : Any> DynamicRealmObject.q(name: String, type: KClass<T>): T = read(name, type)

internal fun <T : Any> DynamicRealmObject.P(name: String, type: KClass<T>): T? = readNullable(name, type)

/** The order's extra fields. */
internal fun DynamicRealmObject.u(): RealmList<out DynamicRealmObject> = getObjectList("orderExtraFields")

internal fun DynamicMutableRealm.deleteObject(entity: String) = delete(entity)
