/*
 * Reads the settings realm, not the user realm, through StoreOrdersSettingsMapper for one store
 * id, and returns the resulting list.
 */
package app.orders.actions

import app.orders.StoreOrdersSettingsMapper
import app.realm2.LegacyRealm
import app.realm2.RealmHelper

class LoadOrdersByKeyLambda(
    private val repository: OrdersRepository,
    private val storeId: String
) : Function0<List<*>> {

    override fun invoke(): List<*> {
        return LegacyRealm.readRealm(RealmHelper.getSettingsRealm(), StoreOrdersSettingsMapper(storeId))
    }
}
