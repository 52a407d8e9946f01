package am0

import realm.platform.RealmClassLookup
import wl0.n1_2
import kotlin.reflect.KClass

/** Realm's realmObjectCompanionOrNull under its short name: the Realm companion of a model class, null for other classes. */
object d_2 {
    @JvmStatic
    fun b(clazz: KClass<*>): n1_2? = RealmClassLookup.companionOrNull(clazz) as? n1_2
}
