/*
 * Runs with a caller's MutableRealm, so it works inside that caller's write transaction, and it
 * fetches or creates the shared stats record through LatestStatsStorage.
 */
package lateststats

import com.ecwid.android.data.lateststats.api.storage.LatestStatsEntity
import io.realm.kotlin.MutableRealm

/**
 * Сбрасывает время последнего обновления разделов (кроме отзывов) к значению по умолчанию.
 */
class LatestStatsClearer(private val storage: LatestStatsStorage) : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        // Assigns defaultInstant to seven columns, while reviewsUpdated keeps whatever value it
        // had.
        storage.getOrCreateEntity(realm).apply {
            productsUpdated = LatestStatsEntity.defaultInstant
            ordersUpdated = LatestStatsEntity.defaultInstant
            profileUpdated = LatestStatsEntity.defaultInstant
            categoriesUpdated = LatestStatsEntity.defaultInstant
            melmeVelUpdated = LatestStatsEntity.defaultInstant
            abandonedSalesUpdated = LatestStatsEntity.defaultInstant
            customersUpdated = LatestStatsEntity.defaultInstant
        }
    }
}
