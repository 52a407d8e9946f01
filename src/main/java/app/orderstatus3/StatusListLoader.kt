/*
 * Loads order statuses from storage under the default selection rules. It starts from the
 * repository's unfiltered query, adds one equality filter for each rule that is set, caps the
 * result count at limit, and converts each found entity to an OrderStatus.
 */
package app.orderstatus3

import app.orderstatus.OrderStatus
import app.orderstatus.OrderStatusSelectionRules
import app.realm.predicates.equalTo
import com.ecwid.android.data.orderstatus.api.storage.entities.OrderStatusRealmEntity

class StatusListLoader(
    private val repository: OrderStatusRepository, private val limit: Int
) : (tl0.e_2) -> List<OrderStatus> {
    override fun invoke(realm: tl0.e_2): List<OrderStatus> {
        return repository.createBaseQuery(realm)
            .let { selectionParams ->
                OrderStatusSelectionRules.DEFAULT
                    .run {
                        val query = selectionParams
                            .let { params ->
                                statusType?.realmName()?.let {
                                    params.equalTo("statusType",
                                        it
                                    )
                                } ?: params
                            }
                            .let { params ->
                                custom?.let { isCustom ->
                                    params.equalTo("default",
                                        !isCustom
                                    )
                                } ?: params
                            }
                            .let { params ->
                                enabled?.let { isEnabled ->
                                    params.equalTo("enabled",
                                        isEnabled
                                    )
                                } ?: params
                            }
                        // The filtered query is cast so that limit and find can be called on it.
                        query as bm0.f_2<OrderStatusRealmEntity>
                    }
                    .limit(limit).find()
                    .map { (it as OrderStatusRealmEntity).toOrderStatus() }
            }
    }
}
