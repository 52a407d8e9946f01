package wl0

import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmReference

/** Makes the RealmAny converter ([u_2]) for plain or dynamic objects; [mask] is the defaults mask of the call. */
object t_2 {
    @JvmStatic
    fun b(mediator: Mediator, owner: RealmReference, issueDynamicObject: Boolean, mask: Int): u_2 =
        u_2(issueDynamicObject, false, owner, mediator)
}
