/*
 * Writes a batch of order statuses to storage in one pass. Each item either updates its matching
 * stored entity or is created and copied in, and then stored statuses are pruned by id.
 */
package app.orderstatus3

import app.orderstatus.OrderStatus
import app.realm.predicates.QueryExecutor
import app.realm.predicates.notInCollection
import storage.UploadingImageRealmWriter

class StatusSyncAction(
    private val statusItems: Iterable<OrderStatus>,
    private val repository: OrderStatusRepository,
    private val result: ArrayList<String>
) : (tl0.d_2) -> Unit {

    override fun invoke(realm: tl0.d_2) {
        val context = repository.context
        for (dto in statusItems) {
            // The match comes from the lookup query that the repository's binding builds for this
            // item.
            val existing = QueryExecutor.findFirst(context.factory(realm, dto))
            if (existing != null) {
                context.mapper.binding.update(dto, existing)
            } else {
                UploadingImageRealmWriter.copyToRealm(realm, context.mapper.creator.invoke(dto))
            }
        }
        // Remove every stored status whose id is not in the synced list
        QueryExecutor.execute(
            repository.createBaseQuery(realm).notInCollection(
                "statusId",
                result
            ), realm, null
        )
    }
}
