package app.statuses

import app.orderstatus.OrderStatus
import app.realm.predicates.equalTo
import app.realm2.LegacyRealm
import com.ecwid.android.data.orderstatus.api.storage.entities.OrderStatusRealmEntity

/**
 * The order statuses stored on this device (the store's own and the built-in ones), read by their id.
 */
class CustomStatusRepository {

    /** The stored status with this id, or null when none is stored. */
    fun find(statusId: String): OrderStatus? = LegacyRealm.readUserRealm { realm ->
        realm.query(OrderStatusRealmEntity::class, "TRUEPREDICATE")
            .equalTo("statusId", statusId)
            .first()
            .find()
            ?.toOrderStatus()
    }
}
