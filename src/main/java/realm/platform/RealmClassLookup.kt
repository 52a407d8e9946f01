package realm.platform

import io.realm.kotlin.internal.RealmObjectCompanion
import kotlin.reflect.KClass

/**
 * Finds the Realm companion (class name, fields, primary key, kind) of a model class: its companion object, which
 * each model's generated code makes a RealmObjectCompanion; null for a class that is no Realm model, such as a
 * primitive value type.
 */
object RealmClassLookup {

    @JvmStatic
    fun companionOrNull(clazz: KClass<*>): RealmObjectCompanion? = try {
        clazz.java.getField("Companion").get(null) as? RealmObjectCompanion
    } catch (e: NoSuchFieldException) {
        null
    }

    @JvmStatic
    fun findDescriptor(clazz: KClass<*>): RealmObjectCompanion? = companionOrNull(clazz)
}
