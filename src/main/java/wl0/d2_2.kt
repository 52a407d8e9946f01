@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wl0

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.LiveRealmReference
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.types.BaseRealmObject

/** Realm's copyToRealm under its short name: stores an unmanaged object and returns the managed copy. */
object d2_2 {
    fun <T : BaseRealmObject> a(
        mediator: Mediator,
        realm: LiveRealmReference,
        element: T,
        updatePolicy: UpdatePolicy,
        cache: MutableMap<BaseRealmObject, BaseRealmObject>,
    ): T = copyToRealm(mediator, realm, element, updatePolicy, cache)
}
