package app.refresh

import app.orderstatus2.OrderStatusRepository as OrderStatusApiRepository
import app.orderstatus3.OrderStatusRepository
import app.orderstatus3.StatusSyncAction
import app.realm2.LegacyRealm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * Refreshes the store's order statuses: loads them from the server and stores them, dropping the stored
 * ones that the server no longer has. The orders sync launches it in [scopeProvider]'s scope, beside itself.
 */
class RefreshService {

    /** The scope that the refresh runs in; a failed refresh doesn't cancel the next. */
    class ScopeProvider {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    val scopeProvider = ScopeProvider()
    private val network = OrderStatusApiRepository()
    private val storage = OrderStatusRepository()

    suspend fun refresh() = withContext(Dispatchers.IO) {
        val statuses = network.fetchOrderStatuses()
        LegacyRealm.writeUserRealm(StatusSyncAction(statuses, storage, ArrayList(statuses.map { it.statusId })))
    }
}
