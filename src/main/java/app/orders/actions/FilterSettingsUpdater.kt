package app.orders.actions

import app.orders.DeleteFilterSettingsLambda
import app.realm2.LegacyRealm
import app.realm2.RealmHelper
import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings

/** Runs a write on the settings realm for the given filter settings. */
class FilterSettingsUpdater(
    private val repository: OrdersRepository,
    private val settings: FilterStoreOrdersSettings,
) : () -> Unit {
    override fun invoke() {
        // The settings object is handed to DeleteFilterSettingsLambda, which runs inside a write
        // on the settings realm.
        LegacyRealm.writeRealm(RealmHelper.getSettingsRealm(), DeleteFilterSettingsLambda(settings))
    }
}
