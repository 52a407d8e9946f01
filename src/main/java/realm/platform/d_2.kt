package realm.platform

import io.realm.kotlin.internal.RealmObjectCompanion
import kotlin.reflect.KClass

/** Realm's realmObjectCompanionOrNull under its short name: the called member hands on to RealmClassLookup. */
object d_2 {
    @JvmStatic
    fun b(clazz: KClass<*>): RealmObjectCompanion? = RealmClassLookup.companionOrNull(clazz)
}
